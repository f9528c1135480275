package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RectanglePath {
    /**
     * The first two moves are relative and the last two absolute. height and h are used as
     * absolute x and y.
     */
    public static void addRectangle(PathBuilder $this$rectangle, float width, float w, float height, float h) {
        $this$rectangle.horizontalLineToRelative(width);
        $this$rectangle.verticalLineToRelative(w);
        $this$rectangle.horizontalLineTo(height);
        $this$rectangle.verticalLineTo(h);
    }
}
