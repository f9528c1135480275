package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class ClosedPathFactory {
    /**
     * Draws an absolute horizontal line, an absolute vertical line, a relative horizontal line and
     * an absolute vertical line, then closes the path. Returns every node the builder holds.
     */
    public static List buildClosedPath(PathBuilder path, float startOffset, float ctrlX, float ctrlY, float endOffset) {
        path.horizontalLineTo(startOffset);
        path.verticalLineTo(ctrlX);
        path.horizontalLineToRelative(ctrlY);
        path.verticalLineTo(endOffset);
        path.close();
        return path.getNodes();
    }
}
