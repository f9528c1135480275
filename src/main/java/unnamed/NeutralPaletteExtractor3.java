/*
 * Function returning the neutralPalette field of a DynamicScheme argument; another argument type
 * throws ClassCastException, and null throws NullPointerException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class NeutralPaletteExtractor3 implements Function {
    public NeutralPaletteExtractor3() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DynamicScheme) obj).neutralPalette;
    }

    public NeutralPaletteExtractor3(int i) {
    }
}
