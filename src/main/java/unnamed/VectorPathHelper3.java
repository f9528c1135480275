package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathHelper3 {
    /**
     * Moves vertically by dy1, horizontally by dx and vertically by dy2, then closes the subpath
     * back to its start.
     */
    public static void addRectanglePath(PathBuilder pathBuilder, float dy1, float dx, float dy2) {
        pathBuilder.verticalLineToRelative(dy1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy2);
        pathBuilder.close();
    }
}
