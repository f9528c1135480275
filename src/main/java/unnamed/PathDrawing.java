package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathDrawing {
    /**
     * Starting at (0,0) with f=5, f2=1, f3=2 and f4=3, the path goes to (5,0), then (6,2), then
     * (9,2).
     */
    public static void appendSegments(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.horizontalLineTo(f);
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
    }
}
