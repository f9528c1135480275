package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathBuilderExtensions {
    /**
     * Adds a final line to (f, f2), closes the subpath and returns the nodes.
     */
    public static List close(PathBuilder pathBuilder, float f, float f2) {
        pathBuilder.lineTo(f, f2);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }
}
