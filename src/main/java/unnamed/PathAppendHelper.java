/*
 * Appends four segments in a staircase: horizontal to absolute hx1, vertical by vy1, horizontal to
 * absolute hx2, then vertical by vy2.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

/**
 * Helper for vector path building.
 */
public final class PathAppendHelper {

    public static void appendStaircase(PathBuilder builder, float hx1, float vy1, float hx2, float vy2) {
        builder.horizontalLineTo(hx1);
        builder.verticalLineToRelative(vy1);
        builder.horizontalLineTo(hx2);
        builder.verticalLineToRelative(vy2);
    }
}
