/*
 * Draws a vertical line to absolute y, then a horizontal line of relative length dx, and closes
 * the subpath. It returns all of the builder's nodes, including earlier ones.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathNodeBuilder {
    public static List buildClosedPath(PathBuilder builder, float y, float dx) {
        builder.verticalLineTo(y);
        builder.horizontalLineToRelative(dx);
        builder.close();
        return builder.getNodes();
    }
}
