package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathHelper6 {
    /**
     * All three segments use absolute coordinates. The path goes vertically to y1, horizontally to
     * x, then vertically to y2.
     */
    public static void addStepLines(PathBuilder pathBuilder, float y1, float x, float y2) {
        pathBuilder.verticalLineTo(y1);
        pathBuilder.horizontalLineTo(x);
        pathBuilder.verticalLineTo(y2);
    }
}
