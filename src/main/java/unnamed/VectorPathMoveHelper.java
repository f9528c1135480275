package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class VectorPathMoveHelper {
    public static void moveAndLines(PathBuilder cursor, float moveX, float moveY, float rightDelta, float bottomDelta) {
        // The vertical line uses rightDelta and the horizontal one uses bottomDelta, despite the
        // names.
        cursor.moveTo(moveX, moveY);
        cursor.verticalLineToRelative(rightDelta);
        cursor.horizontalLineToRelative(bottomDelta);
    }
}
