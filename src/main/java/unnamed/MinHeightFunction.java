/*
 * Kotlin two-argument function that returns an IntrinsicMeasurable's minimum intrinsic height for
 * an Integer width, boxed as an Integer.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import kotlin.jvm.functions.Function2;

public final class MinHeightFunction implements Function2 {
    public MinHeightFunction() {}

    @Override
    public final Object invoke(Object measurable, Object width) {
        // Unboxing the width means a null width throws NullPointerException.
        return ((IntrinsicMeasurable) measurable).minIntrinsicHeight((Integer) width);
    }

    public MinHeightFunction(int i) {}
}
