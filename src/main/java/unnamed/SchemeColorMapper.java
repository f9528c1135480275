/*
 * Java Function that maps a DynamicScheme to MaterialDynamicColors.i1's result for it; any other
 * argument type throws ClassCastException.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapper implements Function {
    public SchemeColorMapper() {}

    @Override
    public final java.lang.Object apply(java.lang.Object it) {
        return MaterialDynamicColors.i1((DynamicScheme) it);
    }

    public SchemeColorMapper(int i) {}
}
