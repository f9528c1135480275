/*
 * Adds a relative horizontal line by dx, a relative vertical line by dy and a close to the given
 * builder. It then returns every node the builder holds, including earlier ones.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathNodesBuilder {
    public static List buildPathNodes(PathBuilder pathBuilder, float dx, float dy) {
        pathBuilder.horizontalLineToRelative(dx);
        pathBuilder.verticalLineToRelative(dy);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
