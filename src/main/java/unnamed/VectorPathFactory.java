/*
 * Starts a new PathBuilder at (x, y) and adds relative lines: horizontal by dx1, vertical by dy,
 * horizontal by dx2; (0,0,4,2,-4) ends at (0,2).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathFactory {
    public static PathBuilder build(float x, float y, float dx1, float dy, float dx2) {
        PathBuilder path = new PathBuilder();
        path.moveTo(x, y);
        path.horizontalLineToRelative(dx1);
        path.verticalLineToRelative(dy);
        path.horizontalLineToRelative(dx2);
        return path;
    }
}
