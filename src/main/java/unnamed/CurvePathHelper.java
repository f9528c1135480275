package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Helper object for vector path building
 */
public final class CurvePathHelper {

    /**
     * lineTo and horizontalLineTo are absolute; the vertical line is relative to where the
     * horizontal line ends.
     */
    public static void appendLines(PathBuilder pathBuilder, float cx1, float cy1, float lx2, float vy3) {
        pathBuilder.lineTo(cx1, cy1);
        pathBuilder.horizontalLineTo(lx2);
        pathBuilder.verticalLineToRelative(vy3);
    }

}
