/*
 * Draws a horizontal line to x on the given PathBuilder, closes the subpath, and returns the
 * builder's accumulated nodes.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathNodes {
    public static List horizontalLineNodes(PathBuilder pathBuilder, float x) {
        pathBuilder.horizontalLineTo(x);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
