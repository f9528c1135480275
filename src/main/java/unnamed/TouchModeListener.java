/*
 * Kotlin callback that forwards a Boolean argument to the held text field state's touch-mode flag
 * and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.text.LegacyTextFieldState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TouchModeListener implements Function1 {
    public final LegacyTextFieldState textFieldState;

    public TouchModeListener(LegacyTextFieldState textFieldState) {
        this.textFieldState = textFieldState;
    }

    @Override
    public final Object invoke(Object arg0) {
        // A null argument throws NullPointerException during unboxing.
        this.textFieldState.setInTouchMode(((Boolean) arg0).booleanValue());
        return Unit.INSTANCE;
    }
}
