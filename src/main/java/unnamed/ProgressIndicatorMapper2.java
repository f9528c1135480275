/*
 * Function adapter that casts its argument to a KeyframesSpecConfig and returns
 * ProgressIndicatorKt.j applied to it; the int constructor ignores its argument, like the
 * no-argument one.
 */
package unnamed;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function1;

public final class ProgressIndicatorMapper2 implements Function1 {
    public ProgressIndicatorMapper2() {}

    @Override
    public final Object invoke(Object unused) {
        KeyframesSpec.KeyframesSpecConfig objectAnimationSpec = (KeyframesSpec.KeyframesSpecConfig) unused;
        return ProgressIndicatorKt.j(objectAnimationSpec);
    }

    public ProgressIndicatorMapper2(int i) {}
}
