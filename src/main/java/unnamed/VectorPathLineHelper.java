package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathLineHelper {
    public static void addLines(PathBuilder builder, float dy, float dx, float y) {
        builder.verticalLineToRelative(dy);
        builder.horizontalLineToRelative(dx);
        // Unlike the two relative lines before it, this one is absolute.
        builder.verticalLineTo(y);
    }
}
