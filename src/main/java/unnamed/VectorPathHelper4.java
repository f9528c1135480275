/*
 * Closes the current subpath, starts a new one at (x, y), draws horizontally to absolute lineX,
 * then vertically by the relative amount dy.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathHelper4 {
    public static void addPathSegments(PathBuilder pathBuilder, float x, float y, float lineX, float dy) {
        pathBuilder.close();
        pathBuilder.moveTo(x, y);
        pathBuilder.horizontalLineTo(lineX);
        pathBuilder.verticalLineToRelative(dy);
    }
}
