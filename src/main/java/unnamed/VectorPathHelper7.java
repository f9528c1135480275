/*
 * Appends three segments to a path: a relative line by (dx, dy), a vertical line to absolute y,
 * then a horizontal line to absolute x.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathHelper7 {
    public static void drawPath(PathBuilder pathBuilder, float dx, float dy, float y, float x) {
        pathBuilder.lineToRelative(dx, dy);
        pathBuilder.verticalLineTo(y);
        pathBuilder.horizontalLineTo(x);
    }
}
