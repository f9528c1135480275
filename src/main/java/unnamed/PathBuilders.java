/*
 * Appends a vertical line to y1, a relative horizontal line of dx and a vertical line to y2,
 * closes the path, then returns the builder's nodes.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathBuilders {
    public static List buildClosedPath(PathBuilder builder, float y1, float dx, float y2) {
        builder.verticalLineTo(y1);
        builder.horizontalLineToRelative(dx);
        builder.verticalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }
}
