package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LinePathFactory {
    /**
     * Returns a fresh builder holding one segment from (x1, y1) to (x2, y2). Callers may keep
     * appending to it.
     */
    public static final PathBuilder linePath(float x1, float y1, float x2, float y2) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(x1, y1);
        pathBuilder.lineTo(x2, y2);
        return pathBuilder;
    }
}
