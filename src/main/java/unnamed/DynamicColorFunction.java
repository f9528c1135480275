/*
 * Function that maps a DynamicScheme to MaterialDynamicColors.J0 of it, and a non-null argument of
 * any other type throws ClassCastException; the int constructor ignores its argument.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final
class DynamicColorFunction
        implements Function
{
    public DynamicColorFunction() {}

    @Override
    public final Object apply(final Object object)
    {
        return
            MaterialDynamicColors.J0(
                (DynamicScheme)object
            );
    }

    public DynamicColorFunction(int i) {}
}
