package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PolygonPath {
    /**
     * Moves down by dy1 relative to the current point, draws a line to (x, y), moves vertically by
     * dy2, then closes back to the subpath start.
     */
    public static void addClosedPolygon(PathBuilder pathBuilder, float dy1, float x, float y, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.lineTo(x, y);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.close();
    }
}
