/*
 * Kotlin one-argument function that casts its argument to AnimationVector1D and returns
 * VectorConvertersKt.j's result for it; constructors store nothing.
 */
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorConvertersKt;

import kotlin.jvm.functions.Function1;

public final class Vector1DConverter implements Function1 {
    public Vector1DConverter() {}

    @Override
    public final Object invoke(Object it) {
        return VectorConvertersKt.j((AnimationVector1D) it);
    }

    public Vector1DConverter(int i) {}
}
