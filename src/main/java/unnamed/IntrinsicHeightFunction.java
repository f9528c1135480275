/*
 * Two-argument function that casts the first argument to IntrinsicMeasurable and the second to
 * Integer, then returns that measurable's maximum intrinsic height for the width, boxed.
 */
package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import kotlin.jvm.functions.Function2;

public final class IntrinsicHeightFunction implements Function2 {
    public IntrinsicHeightFunction() {
    }

    public IntrinsicHeightFunction(int i) {
    }

    @Override
    public final Object invoke(Object obj, Object width) {
        IntrinsicMeasurable measurable = (IntrinsicMeasurable) obj;
        return Integer.valueOf(measurable.maxIntrinsicHeight(((Integer) width).intValue()));
    }
}
