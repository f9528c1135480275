package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class TrianglePathFactory {
    /**
     * Appends a relative line, then a vertical line to absolute y. Closes the subpath and returns
     * all of the builder's nodes.
     */
    public static final List trianglePath(PathBuilder builder, float dx, float dy, float y) {
        builder.lineToRelative(dx, dy);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }
}
