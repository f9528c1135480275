package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class PathBuilders {
    /**
     * Mutates the given builder: vertical line, relative horizontal line, vertical line, close;
     * then returns the builder's nodes.
     */
    public static List buildClosedPath(PathBuilder builder, float startX, float startY, float endX) {
        PathBuilder pathBuilder2 = builder;
        pathBuilder2.verticalLineTo(startX);
        pathBuilder2.horizontalLineToRelative(startY);
        pathBuilder2.verticalLineTo(endX);
        builder.close();
        return builder.getNodes();
    }
}
