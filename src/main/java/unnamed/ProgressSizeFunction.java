/*
 * Function0 that passes its stored size to ProgressIndicatorKt.E, discards that call's result, and
 * returns the size boxed as a Float.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;

import kotlin.jvm.functions.Function0;

public final class ProgressSizeFunction implements Function0 {
    public final float size;

    public ProgressSizeFunction(float size) {
        this.size = size;
    }

    @Override
    public final Object invoke() {
        float size = this.size;
        ProgressIndicatorKt.E(size);
        return size;
    }
}
