/*
 * Function that ignores the DynamicScheme it receives and returns colors.secondaryFixedDim() from
 * the MaterialDynamicColors given at construction; the scheme argument is never read.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SecondaryFixedDimFunction implements Function<DynamicScheme, Object> {
    public final MaterialDynamicColors colors;

    public SecondaryFixedDimFunction(MaterialDynamicColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object apply(DynamicScheme scheme) {
      return colors.secondaryFixedDim();
    }
}
