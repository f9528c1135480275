package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathHelper6 {
    /**
     * All three segments use absolute coordinates. The path goes vertically to f, horizontally to
     * f2, then vertically to f3.
     */
    public static void addStepLines(PathBuilder pathBuilder, float f, float f2, float f3) {
        pathBuilder.verticalLineTo(f);
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineTo(f3);
    }
}
