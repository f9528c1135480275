package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathHelper3 {
    /**
     * Moves vertically by f, horizontally by f2 and vertically by f3, then closes the subpath back
     * to its start.
     */
    public static void addRectanglePath(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f);
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.close();
    }
}
