package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathHelper2 {
    /**
     * Mixes relative and absolute moves: f and (f3, f4) are offsets, f2 is an absolute x.
     */
    public static void appendPathSegments(PathBuilder pathBuilder, float f, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.lineToRelative(f3, f4);
    }
}
