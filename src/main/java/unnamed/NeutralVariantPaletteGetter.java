/*
 * Function that casts its argument to a DynamicScheme and returns its neutralVariantPalette field;
 * other input types throw ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class NeutralVariantPaletteGetter implements Function {
    public NeutralVariantPaletteGetter() {}

    @Override
    public final Object apply(Object x0) {
      return ((DynamicScheme) x0).neutralVariantPalette;
    }

    public NeutralVariantPaletteGetter(int i) {}
}
