/*
 * Kotlin Function1 that casts its argument to KeyframesSpecConfig and returns
 * ProgressIndicatorKt.q's result for it; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function1;

public final class ProgressSpecFunction implements Function1 {
    public ProgressSpecFunction() {}

    @Override
    public final Object invoke(Object o) {
        return ProgressIndicatorKt.q((KeyframesSpec.KeyframesSpecConfig) o);
    }

    public ProgressSpecFunction(int i) {}
}
