/*
 * Function that returns the secondary DynamicColor of the MaterialDynamicColors given at
 * construction. The argument is cast to DynamicScheme, which throws ClassCastException for other
 * types, but it does not affect the result.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SecondaryColorFunction implements Function {
    public final MaterialDynamicColors colors;

    public SecondaryColorFunction(MaterialDynamicColors materialDynamicColors) {
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        return this.colors.secondary();
    }
}
