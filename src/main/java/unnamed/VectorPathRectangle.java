package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathRectangle {

    /**
     * Appends a horizontal line, a vertical line, a relative horizontal line and a vertical line,
     * then closes the path.
     *
     * @param builder The PathBuilder instance used to construct the path
     * @param topLeft Absolute x-coordinate of the first horizontal line
     * @param topRight Absolute y-coordinate of the first vertical line
     * @param width Horizontal offset of the relative line
     * @param height Absolute y-coordinate of the last vertical line
     */
    public static void drawRectangle(
            final PathBuilder builder, 
            final float topLeft, 
            final float topRight, 
            final float width, 
            final float height) {
        // Only the third segment is relative, so the right edge lands at topLeft + width, e.g. 10
        // + 5 = 15. close() then draws back to the subpath start.
        builder.horizontalLineTo(topLeft);
        builder.verticalLineTo(topRight);
        builder.horizontalLineToRelative(width);
        builder.verticalLineTo(height);
        builder.close();
    }
}
