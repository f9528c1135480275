package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathHelper2 {
    /**
     * Mixes relative and absolute moves: dy1 and (dx, dy2) are offsets, x is absolute.
     */
    public static void appendPathSegments(PathBuilder pathBuilder, float dy1, float x, float dx, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.lineToRelative(dx, dy2);
    }
}
