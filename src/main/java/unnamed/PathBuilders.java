package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathBuilders {
    /**
     * Mutates the given builder: vertical line, relative horizontal line, vertical line, close;
     * then returns the builder's nodes.
     */
    public static List buildClosedPath(PathBuilder builder, float y1, float dx, float y2) {
        PathBuilder pathBuilder2 = builder;
        pathBuilder2.verticalLineTo(y1);
        pathBuilder2.horizontalLineToRelative(dx);
        pathBuilder2.verticalLineTo(y2);
        builder.close();
        return builder.getNodes();
    }
}
