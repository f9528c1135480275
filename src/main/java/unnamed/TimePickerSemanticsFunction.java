/*
 * Adapts a static TimePickerKt call to Function1: invoke casts its argument to
 * SemanticsPropertyReceiver and returns the call's result.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class TimePickerSemanticsFunction implements Function1 {
    public TimePickerSemanticsFunction() {
    }

    @Override
    public final Object invoke(Object receiver) {
        return TimePickerKt.L((SemanticsPropertyReceiver) receiver);
    }

    public TimePickerSemanticsFunction(int unused) {
    }
}
