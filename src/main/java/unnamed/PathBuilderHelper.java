package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathBuilderHelper {
    public static void addClosedShape(PathBuilder pathBuilder, float y1, float x, float y2) {
        // Draws a vertical line to y1, then a line to (x, y2), then closes the current subpath.
        pathBuilder.verticalLineTo(y1);
        pathBuilder.lineTo(x, y2);
        pathBuilder.close();
    }
}
