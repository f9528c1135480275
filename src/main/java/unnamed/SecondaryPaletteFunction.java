/*
 * Function that casts its argument to DynamicScheme and returns its secondaryPalette field; any
 * other argument type throws ClassCastException. The int constructor ignores its argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SecondaryPaletteFunction implements Function {
    public SecondaryPaletteFunction() {}

    @Override
    public final Object apply(Object o) {
        return ((DynamicScheme) o).secondaryPalette;
    }

    public SecondaryPaletteFunction(int i) {}
}
