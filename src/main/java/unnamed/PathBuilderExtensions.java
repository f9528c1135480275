package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathBuilderExtensions {
    /**
     * Adds a final line to (x, y), closes the subpath and returns the nodes.
     */
    public static List close(PathBuilder pathBuilder, float x, float y) {
        pathBuilder.lineTo(x, y);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
