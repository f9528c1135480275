/*
 * Function that returns the errorPalette field of a DynamicScheme argument; a null argument throws
 * NullPointerException, and another type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final
class ErrorPaletteGetter
	implements Function
{

	public ErrorPaletteGetter()
	{
	}

	@Override
	public final
	Object apply(final Object object)
	{
		return
			((DynamicScheme)object).errorPalette;
	}

	public ErrorPaletteGetter(int i)
	{
	}
}
