/*
 * Appends four straight segments and a close to the given PathBuilder, then returns the builder's
 * node list.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class ClosedPathFactory {
    /**
     * Only the third segment is relative. For example, x=2, y1=0, dx=3, y2=5 moves to x 2, then y
     * 0, then x 5, then y 5, then closes.
     */
    public static List buildClosedPath(PathBuilder path, float x, float y1, float dx, float y2) {
        path.horizontalLineTo(x);
        path.verticalLineTo(y1);
        path.horizontalLineToRelative(dx);
        path.verticalLineTo(y2);
        path.close();
        return path.getNodes();
    }
}
