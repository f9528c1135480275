/*
 * Appends four relative segments to the caller's path from its current point: horizontal,
 * vertical, horizontal, vertical. It then closes the current subpath, so the outline returns to
 * where that subpath began.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class RelativeRectPath {
  /**
   * 依次追加相对水平线、相对垂直线、相对水平线、相对垂直线，然后闭合路径
   */
  public static void addRelativeRect(PathBuilder path, float width, float height, float rightWidth, float rightHeight) {
    path.horizontalLineToRelative(width);
    path.verticalLineToRelative(height);
    path.horizontalLineToRelative(rightWidth);
    path.verticalLineToRelative(rightHeight);
    path.close();
  }
}
