/*
 * Adapts a one-argument Kotlin function. It casts the argument to AnimationVector2D and returns
 * the result of a Compose animation converter routine.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector2D;
import androidx.compose.animation.core.VectorConvertersKt;

import kotlin.jvm.functions.Function1;

public final class AnimationVectorConverter2 implements Function1 {
    public AnimationVectorConverter2() {}

    @Override
    public final Object invoke(Object arg0) {
        AnimationVector2D p0 = (AnimationVector2D) arg0;
        return VectorConvertersKt.i(p0);
    }

    /**
     * The int argument is ignored. This builds the same stateless object as the no-argument
     * constructor.
     */
    public AnimationVectorConverter2(int i) {}
}
