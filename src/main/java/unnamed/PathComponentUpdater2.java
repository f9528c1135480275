/*
 * Two-argument Kotlin function adapter. It casts its arguments to a PathComponent and a Float and
 * returns what VectorComposeKt.s gives for them.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathComponent;
import androidx.compose.ui.graphics.vector.VectorComposeKt;

import kotlin.jvm.functions.Function2;

public final class PathComponentUpdater2 implements Function2 {
    public PathComponentUpdater2() {}

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        PathComponent p0 = (PathComponent) arg0;
        Float p1 = (Float) arg1;
        return VectorComposeKt.s(p0, p1);
    }

    public PathComponentUpdater2(int i) {}
}
