/*
 * Moves the builder to (x, y), then adds a relative vertical line by dy and a relative horizontal
 * line by dx.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathMoveHelper {
    public static void moveAndLines(PathBuilder builder, float x, float y, float dy, float dx) {
        builder.moveTo(x, y);
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
    }
}
