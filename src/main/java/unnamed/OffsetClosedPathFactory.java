package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class OffsetClosedPathFactory {
    /**
     * Moves vertically by f, draws a relative line by (f2, f3), then goes vertically to absolute y
     * f4. Closes the subpath and returns every node.
     */
    public static final List closedPath(PathBuilder builder, float f, float f2, float f3, float f4) {
        builder.verticalLineToRelative(f);
        builder.lineToRelative(f2, f3);
        builder.verticalLineTo(f4);
        builder.close();
        return builder.getNodes();
    }
}
