package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ElbowPathFactory {
    /**
     * Starts at (x, y), goes vertically to y1, horizontally by dx, then vertically to y2. The
     * path is left open.
     */
    public static final PathBuilder elbowPath(float x, float y, float y1, float dx, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x, y);
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineTo(y2);
        return pathBuilder;
    }
}
