package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathBuilderHelper2 {
    public static void appendLines(PathBuilder pathBuilder, float check1, float check2, float check3, float start3) {
        // Order matters: both relative moves start from the current point, then lineTo ends at the
        // absolute point (check3, start3).
        pathBuilder.verticalLineToRelative(check1);
        pathBuilder.horizontalLineToRelative(check2);
        pathBuilder.lineTo(check3, start3);
    }
}
