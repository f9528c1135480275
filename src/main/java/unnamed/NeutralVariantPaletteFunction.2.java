/*
 * Function that casts its argument to DynamicScheme and returns its neutralVariantPalette field;
 * any other argument type throws ClassCastException. The int constructor ignores its argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class NeutralVariantPaletteFunction implements Function {
    public NeutralVariantPaletteFunction() {}

    @Override
    public final Object apply(Object o) {
        return ((DynamicScheme) o).neutralVariantPalette;
    }

    public NeutralVariantPaletteFunction(int i) {}
}
