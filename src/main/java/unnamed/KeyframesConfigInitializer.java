/*
 * A one-argument function that casts its input to KeyframesSpecConfig, hands it to
 * ProgressIndicatorKt.f and returns that call's result; an input of any other type throws
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function1;

public final class KeyframesConfigInitializer implements Function1 {
    public KeyframesConfigInitializer() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ProgressIndicatorKt.f((KeyframesSpec.KeyframesSpecConfig) obj);
    }

    public KeyframesConfigInitializer(int i) {
    }
}
