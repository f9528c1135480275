package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathFactory {
    public static PathBuilder build(float rightOffset, float moveX, float rightDelta, float bottomOffset, float bottomDelta) {
        PathBuilder path = new PathBuilder();
        // By the moveTo(x, y) order, rightOffset is the start x and moveX the start y.
        path.moveTo(rightOffset, moveX);
        path.horizontalLineToRelative(rightDelta);
        path.verticalLineToRelative(bottomOffset);
        path.horizontalLineToRelative(bottomDelta);
        return path;
    }
}
