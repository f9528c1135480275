/*
 * Function that returns the neutralPalette field of the DynamicScheme it receives. Other argument
 * types fail the cast, and null fails the field read.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class NeutralPaletteExtractor4 implements Function {
    public NeutralPaletteExtractor4() {}

    @Override
    public final Object apply(Object obj) {
        return ((DynamicScheme) obj).neutralPalette;
    }

    public NeutralPaletteExtractor4(int i) {}
}
