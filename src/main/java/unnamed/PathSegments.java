package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegments {
    /**
     * Only x is absolute; the other three moves are relative to the current point.
     */
    public static void addStepPath(PathBuilder pathBuilder, float dy1, float x, float dy2, float dx) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.horizontalLineToRelative(dx);
    }
}
