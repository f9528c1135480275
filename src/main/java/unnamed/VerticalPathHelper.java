package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VerticalPathHelper {
    /**
     * Appends relative moves: horizontal by startOffset, then by (ctrlX, ctrlY), then vertical by
     * endOffset.
     */
    public static void drawRelativeSegments(PathBuilder path, float startOffset, float ctrlX, float ctrlY, float endOffset) {
        path.horizontalLineToRelative(startOffset);
        path.lineToRelative(ctrlX, ctrlY);
        path.verticalLineToRelative(endOffset);
    }
}
