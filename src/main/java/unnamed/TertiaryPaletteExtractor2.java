/*
 * java.util.function.Function that casts its input to DynamicScheme and returns the scheme's
 * tertiaryPalette field; input of another type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class TertiaryPaletteExtractor2 implements Function {
    public TertiaryPaletteExtractor2() {
    }

    @Override
    public final Object apply(Object dynamicScheme) {
        return ((DynamicScheme) dynamicScheme).tertiaryPalette;
    }

    public TertiaryPaletteExtractor2(int i) {
    }
}
