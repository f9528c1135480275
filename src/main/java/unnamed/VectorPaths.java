/*
 * Starts a PathBuilder at (x, y) and draws a vertical line dy units relative to that point,
 * returning the builder for more segments.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPaths {
    public static PathBuilder path(float x, float y, float dy) {
        return new PathBuilder().moveTo(x, y).verticalLineToRelative(dy);
    }
}
