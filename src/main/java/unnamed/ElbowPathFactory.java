package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ElbowPathFactory {
    /**
     * Starts at (f, f2), goes vertically to y f3, horizontally by f4, then vertically to y f5. The
     * path is left open.
     */
    public static final PathBuilder elbowPath(float f, float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineTo(f5);
        return pathBuilder;
    }
}
