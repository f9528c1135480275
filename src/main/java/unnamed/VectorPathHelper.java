package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

/**
 * Helper object for VectorPath
 */
public final class VectorPathHelper {
	public static
	void buildPath(
		final PathBuilder builder,
		final float dx,
		final float dy,
		final float x,
		final float y
	)
	{
		builder.horizontalLineToRelative(dx);
		builder.verticalLineToRelative(dy);
		builder.close();
		builder.moveTo(x, y);
	}

    /**
     * Appends a relative horizontal line and a relative line, closes the path and returns its nodes.
     *
     * @param pathBuilder builder
     * @param rx1 rel x
     * @param rx2 rel x
     * @param ry2 rel y
     */
    public static List buildClosedPath(PathBuilder pathBuilder, float rx1, float rx2, float ry2) {
        // Both segments are relative to the current point. close() returns to the subpath start,
        // and the returned nodes include every command already on the builder.
        pathBuilder.horizontalLineToRelative(rx1);
        pathBuilder.lineToRelative(rx2, ry2);
        pathBuilder.close();
        return (pathBuilder).getNodes();
    }

}
