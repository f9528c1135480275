/*
 * Appends three moves to a PathBuilder, each relative to the previous end point: vertical by dy1,
 * horizontal by dx1, then by (dx2, dy2).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathSegments {
    public static void appendRelativeSegments(PathBuilder builder, float dy1, float dx1, float dx2, float dy2) {
        builder.verticalLineToRelative(dy1);
        builder.horizontalLineToRelative(dx1);
        builder.lineToRelative(dx2, dy2);
    }
}
