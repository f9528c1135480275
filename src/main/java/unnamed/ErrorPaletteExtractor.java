/*
 * Maps a DynamicScheme to its errorPalette field, and any other argument type fails the cast; the
 * int constructor ignores its argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class ErrorPaletteExtractor implements Function {
    public ErrorPaletteExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DynamicScheme) obj).errorPalette;
    }

    public ErrorPaletteExtractor(int i) {
    }
}
