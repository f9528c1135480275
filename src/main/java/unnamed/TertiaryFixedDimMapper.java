/*
 * Ignores its argument and returns the tertiaryFixedDim color from the MaterialDynamicColors given
 * at construction.
 */
package unnamed;

import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class TertiaryFixedDimMapper implements Function {
    public final MaterialDynamicColors dynamicColors;

    public TertiaryFixedDimMapper(MaterialDynamicColors materialDynamicColors) {
        this.dynamicColors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        return this.dynamicColors.tertiaryFixedDim();
    }
}
