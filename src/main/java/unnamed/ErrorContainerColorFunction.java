/*
 * A Function that ignores its argument and returns the error container color from the
 * MaterialDynamicColors given at construction, calling errorContainer on each apply.
 */
package unnamed;

import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ErrorContainerColorFunction implements Function {
    public final MaterialDynamicColors colors;

    public ErrorContainerColorFunction(MaterialDynamicColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object apply(Object obj) {
        return this.colors.errorContainer();
    }
}
