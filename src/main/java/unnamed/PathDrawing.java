package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathDrawing {
    /**
     * Starting at (0,0) with x=5, dx1=1, dy=2 and dx2=3, the path goes to (5,0), then (6,2), then
     * (9,2).
     */
    public static void appendSegments(PathBuilder pathBuilder, float x, float dx1, float dy, float dx2) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.lineToRelative(dx1, dy);
        pathBuilder.horizontalLineToRelative(dx2);
    }
}
