/*
 * Appends three moves to a PathBuilder, each relative to the previous end point: horizontal by
 * dx1, then by (dx2, dy), then horizontal by dx3.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathSteps {
    public static void appendRelativeSegments(PathBuilder builder, float dx1, float dx2, float dy, float dx3) {
        builder.horizontalLineToRelative(dx1);
        builder.lineToRelative(dx2, dy);
        builder.horizontalLineToRelative(dx3);
    }
}
