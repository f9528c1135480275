package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorSubpathHelper {
    /**
     * Draws a line, closes the current subpath and moves to the start of a new one.
     *
     * @param pathBuilder The PathBuilder to add the subpath to
     * @param firstPoint X coordinate of the line end
     * @param secondPoint Y coordinate of the line end
     * @param startX X coordinate for the moveTo operation
     * @param startY Y coordinate for the moveTo operation
     */
    public static void drawSubpath(
            final PathBuilder pathBuilder,
            final float firstPoint,
            final float secondPoint,
            final float startX,
            final float startY) {
        // Order matters. close() must follow lineTo so the line belongs to the closed subpath, and
        // moveTo then starts the next one at (startX, startY).
        pathBuilder.lineTo(firstPoint, secondPoint);
        pathBuilder.close();
        pathBuilder.moveTo(startX, startY);
    }
}
