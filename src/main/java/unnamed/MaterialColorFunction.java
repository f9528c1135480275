/*
 * Function adapter that casts its argument to a Material DynamicScheme and returns
 * MaterialDynamicColors.R0 for it. The int constructor ignores its value.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorFunction implements Function {
    public MaterialColorFunction() {}

    @Override
    public final Object apply(Object arg0) {
        return MaterialDynamicColors.R0((DynamicScheme) arg0);
    }

    public MaterialColorFunction(int i) {}
}
