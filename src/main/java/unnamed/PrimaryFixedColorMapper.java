/*
 * Function that ignores the DynamicScheme it receives and returns primaryFixed() from the captured
 * MaterialDynamicColors instance.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class PrimaryFixedColorMapper implements Function {
    public final MaterialDynamicColors colors;

    public PrimaryFixedColorMapper(MaterialDynamicColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object apply(final Object value) {
        // The cast still throws ClassCastException for a non-scheme argument, even though the
        // scheme is unused.
        DynamicScheme scheme = (DynamicScheme) value;
        return this.colors.primaryFixed();
    }
}
