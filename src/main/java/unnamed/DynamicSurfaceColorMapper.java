/*
 * Function that casts its argument to DynamicScheme and returns MaterialDynamicColors.I1 applied
 * to it; any other argument type throws ClassCastException at the cast.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSurfaceColorMapper implements Function {
    public DynamicSurfaceColorMapper() {
    }

    public DynamicSurfaceColorMapper(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        DynamicScheme schemes = (DynamicScheme) obj;
        return MaterialDynamicColors.I1(schemes);
    }
}
