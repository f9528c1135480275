/*
 * One-argument function that casts its argument to KeyframesSpec.KeyframesSpecConfig and returns
 * the result of ProgressIndicatorKt.C on it. The int constructor ignores its value.
 */
package unnamed;

import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function1;

public final class ProgressIndicatorConfig implements Function1 {
    public ProgressIndicatorConfig() {}

    @Override
    public final Object invoke(Object obj) {
        return ProgressIndicatorKt.C((KeyframesSpec.KeyframesSpecConfig) obj);
    }

    public ProgressIndicatorConfig(int i) {}
}
