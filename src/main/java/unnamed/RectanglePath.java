package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RectanglePath {
    /**
     * The first two moves are relative and the last two absolute.
     */
    public static void addRectangle(PathBuilder pathBuilder, float dx, float dy, float x, float y) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y);
    }
}
