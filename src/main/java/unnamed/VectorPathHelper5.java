/*
 * Appends a relative vertical line, closes the subpath, moves to an absolute point, then draws a
 * second relative vertical line.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathHelper5 {
   public static void appendBars(PathBuilder builder, float firstDy, float moveX, float moveY, float secondDy) {
      builder.verticalLineToRelative(firstDy);
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.verticalLineToRelative(secondDy);
   }
}
