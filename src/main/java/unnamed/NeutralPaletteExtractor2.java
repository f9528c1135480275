/*
 * A Function that returns the neutralPalette field of a DynamicScheme; an input of any other type
 * throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class NeutralPaletteExtractor2 implements Function {
    public NeutralPaletteExtractor2() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DynamicScheme) obj).neutralPalette;
    }

    public NeutralPaletteExtractor2(int i) {
    }
}
