package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final
class VectorPathHelper
{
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
}
