package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PolygonPath {
    /**
     * Moves down by sideLength relative to the current point, draws a line to (centerX, centerY),
     * moves vertically by apexY, then closes back to the subpath start.
     */
    public static void addClosedPolygon(PathBuilder $this$closedPolygon, float sideLength, float centerX, float centerY, float apexY) {
        $this$closedPolygon.verticalLineToRelative(sideLength);
        $this$closedPolygon.lineTo(centerX, centerY);
        $this$closedPolygon.verticalLineToRelative(apexY);
        $this$closedPolygon.close();
    }
}
