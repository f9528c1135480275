package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathLineHelper {
    public static void addLines(PathBuilder builder, float nextRightOffset, float nextBottomOffset, float nextMoveX) {
        builder.verticalLineToRelative(nextRightOffset);
        builder.horizontalLineToRelative(nextBottomOffset);
        // Unlike the two relative lines before it, this one is absolute: y becomes nextMoveX.
        builder.verticalLineTo(nextMoveX);
    }
}
