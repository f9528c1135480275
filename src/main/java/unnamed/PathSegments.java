package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathSegments {
    /**
     * Only f2 is absolute; the other three moves are relative to the current point.
     */
    public static void addStepPath(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }
}
