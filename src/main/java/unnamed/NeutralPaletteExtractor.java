/*
 * Java Function that returns the neutralPalette field of a DynamicScheme argument; any other
 * argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class NeutralPaletteExtractor implements Function {
    public NeutralPaletteExtractor() {}

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        return ((DynamicScheme) obj).neutralPalette;
    }

    public NeutralPaletteExtractor(int i) {}
}
