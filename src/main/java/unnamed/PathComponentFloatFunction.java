/*
 * Kotlin Function2 that casts its two arguments to PathComponent and Float and returns what
 * VectorComposeKt.y gives for them. The int constructor ignores its argument.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathComponent;
import androidx.compose.ui.graphics.vector.VectorComposeKt;

import kotlin.jvm.functions.Function2;

public final class PathComponentFloatFunction implements Function2 {
    public PathComponentFloatFunction() {}

    @Override
    public final Object invoke(Object o, Object o1) {
        return VectorComposeKt.y((PathComponent) o, (Float) o1);
    }

    public PathComponentFloatFunction(int i) {}
}
