package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathBuilderHelper2 {
    public static void appendLines(PathBuilder pathBuilder, float dy, float dx, float x, float y) {
        // Order matters: both relative moves start from the current point, then lineTo ends at the
        // absolute point (x, y).
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.lineTo(x, y);
    }
}
