/*
 * Function that returns the primaryPalette field of the DynamicScheme it receives. Other argument
 * types fail the cast, and null fails the field read.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class PrimaryPaletteExtractor implements Function {
    public PrimaryPaletteExtractor() {}

    @Override
    public final Object apply(Object obj) {
        return ((DynamicScheme) obj).primaryPalette;
    }

    public PrimaryPaletteExtractor(int i) {}
}
