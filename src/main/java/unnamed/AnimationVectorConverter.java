/*
 * Function that casts its argument to AnimationVector1D and returns what VectorConvertersKt.d
 * gives for it; the int constructor ignores its value.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorConvertersKt;

import kotlin.jvm.functions.Function1;

public final class AnimationVectorConverter implements Function1 {
    public AnimationVectorConverter() {
    }

    public AnimationVectorConverter(int i) {
    }

    @Override
    public final Object invoke(Object obj) {
        return VectorConvertersKt.d((AnimationVector1D) obj);
    }
}
