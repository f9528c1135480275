package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathSteps {
    /**
     * Starting at (0,0), arguments 1, 2, 3, 4 reach (1,0), then (3,3), then (7,3).
     */
    public static void appendRelativeSegments(PathBuilder builder, float startX, float controlX, float controlY, float endX) {
        builder.horizontalLineToRelative(startX);
        builder.lineToRelative(controlX, controlY);
        builder.horizontalLineToRelative(endX);
    }
}
