/*
 * A two-argument function that unboxes its Float argument and calls VectorComposeKt.l with the
 * PathComponent and that float; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathComponent;
import androidx.compose.ui.graphics.vector.VectorComposeKt;

import kotlin.jvm.functions.Function2;

public final class PathComponentInvoker2 implements Function2 {
    public PathComponentInvoker2() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return VectorComposeKt.l((PathComponent) obj, ((Float) obj2).floatValue());
    }

    public PathComponentInvoker2(int i) {
    }
}
