/*
 * Adapts one static Compose call to Function2: invoke casts its two untyped arguments to a
 * Composer and an Integer, forwards them, and returns the result unchanged.
 */
package unnamed;

import androidx.compose.material.ComposableSingletons$BottomSheetScaffoldKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BottomSheetScaffoldFunction implements Function2 {
    public BottomSheetScaffoldFunction() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        return ComposableSingletons$BottomSheetScaffoldKt.a((Composer) composer, (Integer) changed);
    }

    public BottomSheetScaffoldFunction(int unused) {
    }
}
