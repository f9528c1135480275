package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class LinePathFactory {
    /**
     * Returns a fresh builder holding one segment from (f, f2) to (f3, f4). Callers may keep
     * appending to it.
     */
    public static final PathBuilder linePath(float f, float f2, float f3, float f4) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f, f2);
        pathBuilder.lineTo(f3, f4);
        return pathBuilder;
    }
}
