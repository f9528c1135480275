/*
 * Function adapter for Material color utilities. A non-DynamicScheme argument fails the cast with
 * ClassCastException, and the int constructor ignores its value.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

/**
 * Returns the primary palette of the given scheme.
 */
public final class PrimaryPaletteFunction implements Function {
    public PrimaryPaletteFunction() {}

    @Override
    public final Object apply(Object arg0) {
        return ((DynamicScheme) arg0).primaryPalette;
    }

    public PrimaryPaletteFunction(int i) {}
}
