/*
 * Exposes a DynamicScheme's neutral variant palette as a Function, so the lookup can be passed
 * anywhere a Function is expected.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class NeutralVariantPaletteFunction implements Function {
    public NeutralVariantPaletteFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((DynamicScheme) obj).neutralVariantPalette;
    }

    public NeutralVariantPaletteFunction(int ignored) {}
}
