/*
 * Kotlin two-argument function that casts its arguments to PathComponent and StrokeJoin and
 * returns VectorComposeKt.a's result for them. Both constructors keep no state, so instances are
 * interchangeable.
 */
package unnamed;

import androidx.compose.ui.graphics.StrokeJoin;
import androidx.compose.ui.graphics.vector.PathComponent;
import androidx.compose.ui.graphics.vector.VectorComposeKt;

import kotlin.jvm.functions.Function2;

public final class PathStrokeCombiner implements Function2 {
    public PathStrokeCombiner() {}

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return VectorComposeKt.a((PathComponent) obj, (StrokeJoin) obj2);
    }

    public PathStrokeCombiner(int i) {}
}
