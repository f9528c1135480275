/*
 * Function that casts its argument to DynamicScheme and returns MaterialDynamicColors.m for it;
 * the int constructor ignores its argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeColorMapper3 implements Function {
    public SchemeColorMapper3() {}

    @Override
    public final Object apply(final Object value) {
        return MaterialDynamicColors.m((DynamicScheme) value);
    }

    public SchemeColorMapper3(int i) {}
}
