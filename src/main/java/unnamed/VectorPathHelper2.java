/*
 * Starts a new subpath at (startX, startY), draws a horizontal line to x, then a vertical line to
 * y, ending at (x, y).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathHelper2 {
    public static void addLShape(PathBuilder pathBuilder, float startX, float startY, float x, float y) {
        pathBuilder.moveTo(startX, startY);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
    }
}
