package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathBuilderHelper {
    public static void addClosedShape(PathBuilder pathBuilder, float f, float f2, float f3) {
        // Draws a vertical line to f, then a line to (f2, f3), then closes the current subpath.
        pathBuilder.verticalLineTo(f);
        pathBuilder.lineTo(f2, f3);
        pathBuilder.close();
    }
}
