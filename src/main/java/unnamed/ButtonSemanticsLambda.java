/*
 * Stateless Function1 that casts its argument to SemanticsPropertyReceiver and returns
 * ButtonKt.a's result; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.material.ButtonKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class ButtonSemanticsLambda implements Function1 {
	public ButtonSemanticsLambda() {
	}

	@Override
	public final Object invoke(Object receiver) {
		return ButtonKt.a((SemanticsPropertyReceiver)receiver);
	}

	public ButtonSemanticsLambda(int unused) {
	}
}
