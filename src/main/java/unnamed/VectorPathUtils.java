/*
 * Appends a line to (x, y), a horizontal edge to x2 and a vertical edge to y2, then closes the
 * path and returns the builder's node list.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class VectorPathUtils {
    public static List appendPathSegments(PathBuilder pathBuilder, float x, float y, float x2, float y2) {
        pathBuilder.lineTo(x, y);
        pathBuilder.horizontalLineTo(x2);
        pathBuilder.verticalLineTo(y2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
