package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VerticalPathHelper {
    /**
     * Appends relative moves: horizontal by dx1, then by (dx2, dy1), then vertical by dy2.
     */
    public static void drawRelativeSegments(PathBuilder path, float dx1, float dx2, float dy1, float dy2) {
        path.horizontalLineToRelative(dx1);
        path.lineToRelative(dx2, dy1);
        path.verticalLineToRelative(dy2);
    }
}
