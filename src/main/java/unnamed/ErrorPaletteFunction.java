/*
 * Function that casts its input to a DynamicScheme and returns its errorPalette field; the int
 * constructor ignores its argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class ErrorPaletteFunction implements Function {
    public ErrorPaletteFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DynamicScheme) obj).errorPalette;
    }

    public ErrorPaletteFunction(int i) {
    }
}
