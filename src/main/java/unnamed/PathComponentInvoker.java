/*
 * Two-argument function that casts its inputs to a PathComponent and a String and returns the
 * result of VectorComposeKt.A on them; the int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathComponent;
import androidx.compose.ui.graphics.vector.VectorComposeKt;

import kotlin.jvm.functions.Function2;

public final class PathComponentInvoker implements Function2 {
    public PathComponentInvoker() {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return VectorComposeKt.A((PathComponent) obj, (String) obj2);
    }

    public PathComponentInvoker(int i) {
    }
}
