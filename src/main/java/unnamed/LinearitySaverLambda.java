/*
 * A Kotlin two-argument function object that casts its arguments to SaverScope and
 * TextMotion.Linearity, forwards them to Savers_androidKt.c and returns its result unchanged.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.Savers_androidKt;
import androidx.compose.ui.text.style.TextMotion;

import kotlin.jvm.functions.Function2;

public final class LinearitySaverLambda implements Function2 {
    public LinearitySaverLambda() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Savers_androidKt.c((SaverScope) obj, (TextMotion.Linearity) obj2);
    }

    /**
     * The int argument is ignored.
     */
    public LinearitySaverLambda(int i) {
    }
}
