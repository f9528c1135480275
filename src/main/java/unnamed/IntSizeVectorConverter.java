/*
 * A Function1 that passes an IntSize to VectorConvertersKt.a and returns its result; the int
 * constructor ignores its argument.
 */
package unnamed;

import androidx.compose.animation.core.VectorConvertersKt;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class IntSizeVectorConverter implements Function1 {
    public IntSizeVectorConverter() {
    }

    @Override
    public final Object invoke(Object obj) {
        return VectorConvertersKt.a((IntSize) obj);
    }

    public IntSizeVectorConverter(int i) {
    }
}
