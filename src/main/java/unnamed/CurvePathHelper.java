/*
 * Appends a line to (x1, y), a horizontal line to absolute x2, then a vertical line of relative
 * length dy.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Helper object for vector path building
 */
public final class CurvePathHelper {

    public static void appendLines(PathBuilder pathBuilder, float x1, float y, float x2, float dy) {
        pathBuilder.lineTo(x1, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineToRelative(dy);
    }

}
