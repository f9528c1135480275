/*
 * Kotlin Function1 adapter that casts its argument to KeyframesSpec.KeyframesSpecConfig and
 * returns what ProgressIndicatorKt.l gives for it; an argument of another type fails with
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material.ProgressIndicatorKt;

import kotlin.jvm.functions.Function1;

public final class ProgressIndicatorMapper implements Function1 {
    public ProgressIndicatorMapper() {
    }

    @Override
    public final Object invoke(Object keyframesSpecConfig) {
        return ProgressIndicatorKt.l((KeyframesSpec.KeyframesSpecConfig) keyframesSpecConfig);
    }

    public ProgressIndicatorMapper(int i) {
    }
}
