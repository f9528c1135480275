package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class HorizontalPathHelper {
    /**
     * Draws a relative horizontal line, then a relative diagonal, then an absolute horizontal line
     * to x.
     */
    public static void drawHorizontalSegments(PathBuilder path, float dx1, float dx2, float dy, float x) {
        path.horizontalLineToRelative(dx1);
        path.lineToRelative(dx2, dy);
        path.horizontalLineTo(x);
    }
}
