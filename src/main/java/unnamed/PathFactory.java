/*
 * Builds a vector path that moves to the start point, draws a vertical line at that x to lineToY,
 * and then draws a straight line to the end point.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class PathFactory {
  /**
   * 创建 PathBuilder：移动到起点，画一条到 lineToY 的垂直线，再画一条直线到终点
   */
  public static PathBuilder createPath(float startX, float startY, float lineToY, float endX, float endY) {
    PathBuilder path = new PathBuilder();
    path.moveTo(startX, startY);
    path.verticalLineTo(lineToY);
    path.lineTo(endX, endY);
    return path;
  }
}
