package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import kotlin.jvm.functions.Function2;

public final class IntrinsicHeightFunction implements Function2 {
    public IntrinsicHeightFunction() {
    }

    public IntrinsicHeightFunction(int i) {
    }

    /**
     * The first argument is the measurable, and the second is a boxed Integer width passed to
     * maxIntrinsicHeight. The result is boxed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntrinsicMeasurable intrinsicMeasurables = (IntrinsicMeasurable) obj;
        return Integer.valueOf(intrinsicMeasurables.maxIntrinsicHeight(((Integer) obj2).intValue()));
    }
}
