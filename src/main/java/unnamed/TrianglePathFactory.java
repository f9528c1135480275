package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class TrianglePathFactory {
    /**
     * Appends a relative line, then a vertical line to absolute y f3. Closes the subpath and
     * returns all of the builder's nodes.
     */
    public static final List trianglePath(PathBuilder builder, float f, float f2, float f3) {
        builder.lineToRelative(f, f2);
        builder.verticalLineTo(f3);
        builder.close();
        return builder.getNodes();
    }
}
