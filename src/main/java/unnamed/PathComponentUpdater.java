/*
 * Two-argument function that casts its arguments to PathComponent and Float and returns
 * VectorComposeKt.t applied to the component and the unboxed float.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathComponent;
import androidx.compose.ui.graphics.vector.VectorComposeKt;

import kotlin.jvm.functions.Function2;

public final class PathComponentUpdater implements Function2 {
    public PathComponentUpdater() {
    }

    public PathComponentUpdater(int i) {
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return VectorComposeKt.t((PathComponent) obj, ((Float) obj2).floatValue());
    }
}
