package unnamed;

import androidx.compose.ui.layout.IntrinsicMeasurable;

import kotlin.jvm.functions.Function2;

public final class MinHeightFunction implements Function2 {
    public MinHeightFunction() {}

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed as the width, so a null Integer throws.
        return ((IntrinsicMeasurable) obj).minIntrinsicHeight((Integer) obj2);
    }

    public MinHeightFunction(int i) {}
}
