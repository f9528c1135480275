/*
 * Function that casts its argument to DynamicScheme and returns MaterialDynamicColors.S0 for it,
 * so any other argument type fails the cast. The int constructor ignores its argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeMapper implements Function {
    public DynamicSchemeMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return MaterialDynamicColors.S0((DynamicScheme) obj);
    }

    public DynamicSchemeMapper(int i) {
    }
}
