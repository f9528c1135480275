/*
 * Function that casts its argument to DynamicScheme and returns that scheme's primaryPalette
 * field; the int constructor ignores its argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class PrimaryPaletteSelector implements Function {
    public PrimaryPaletteSelector() {}

    @Override
    public final Object apply(final Object value) {
        DynamicScheme scheme = (DynamicScheme) value;
        return scheme.primaryPalette;
    }

    public PrimaryPaletteSelector(int i) {}
}
