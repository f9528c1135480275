/*
 * Function that reads the neutralPalette field of a DynamicScheme passed as Object; the int
 * constructor ignores its argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class NeutralPaletteGetter implements Function {
    public NeutralPaletteGetter() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).neutralPalette;
    }

    public NeutralPaletteGetter(int i) {}
}
