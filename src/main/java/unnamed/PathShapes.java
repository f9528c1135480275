/*
 * Appends four alternating vertical and horizontal line segments to a vector path builder.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathShapes {

  public static void addQuadPath(
      PathBuilder builder, float startX, float startY, float width, float height) {
    builder.verticalLineTo(startX);
    // Only this step is relative; the rest are absolute, so startX acts as a y value and height as
    // an x value.
    builder.horizontalLineToRelative(startY);
    builder.verticalLineTo(width);
    builder.horizontalLineTo(height);
  }
}
