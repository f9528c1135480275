package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class OffsetClosedPathFactory {
    /**
     * Moves vertically by dy1, draws a relative line by (dx, dy2), then goes vertically to absolute
     * y. Closes the subpath and returns every node.
     */
    public static final List closedPath(PathBuilder builder, float dy1, float dx, float dy2, float y) {
        builder.verticalLineToRelative(dy1);
        builder.lineToRelative(dx, dy2);
        builder.verticalLineTo(y);
        builder.close();
        return builder.getNodes();
    }
}
