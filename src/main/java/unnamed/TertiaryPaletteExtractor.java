/*
 * Function that casts its input to a Material DynamicScheme and returns that scheme's
 * tertiaryPalette; input of another type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class TertiaryPaletteExtractor implements Function {
    public TertiaryPaletteExtractor() {
    }

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).tertiaryPalette;
    }

    public TertiaryPaletteExtractor(int unused) {
    }
}
