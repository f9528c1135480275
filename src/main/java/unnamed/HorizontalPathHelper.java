package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class HorizontalPathHelper {
    /**
     * Draws a relative horizontal line, then a relative diagonal, then an absolute horizontal line
     * to endOffset.
     */
    public static void drawHorizontalSegments(PathBuilder path, float startOffset, float ctrlX, float ctrlY, float endOffset) {
        path.horizontalLineToRelative(startOffset);
        path.lineToRelative(ctrlX, ctrlY);
        path.horizontalLineTo(endOffset);
    }
}
