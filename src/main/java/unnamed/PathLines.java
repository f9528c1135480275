package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Adds a line to (startX, startY), then a vertical line at that x up to endY, then closes the path
 * back to its starting point.
 */
public final class PathLines {
    public static void drawLineAndClose(PathBuilder pathBuilder, float startX, float startY, float endY) {
        pathBuilder.lineTo(startX, startY);
        pathBuilder.verticalLineTo(endY);
        pathBuilder.close();
    }
}
