/*
 * Stateless Function1 that casts its argument to SemanticsPropertyReceiver and returns
 * TimePickerKt.l's result; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class TimePickerSemantics implements Function1 {
	public TimePickerSemantics() {
	}

	@Override
	public final Object invoke(Object receiver) {
		return TimePickerKt.l((SemanticsPropertyReceiver)receiver);
	}

	public TimePickerSemantics(int unused) {
	}
}
