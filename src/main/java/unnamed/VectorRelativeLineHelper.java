package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorRelativeLineHelper {
    /**
     * Draws a combination of absolute and relative line operations in a path.
     *
     * @param builder the PathBuilder instance used to construct the path
     * @param startX the x-coordinate of the absolute line endpoint
     * @param startY the y-coordinate of the absolute line endpoint
     * @param deltaX the horizontal offset for the relative line
     * @param deltaY the vertical offset for the relative line
     */
    public static void drawRelativeLine(
            final PathBuilder builder,
            final float startX,
            final float startY,
            final float deltaX,
            final float deltaY) {
        builder.lineTo(startX, startY);
        builder.horizontalLineToRelative(deltaX);
        builder.verticalLineToRelative(deltaY);
    }
}
