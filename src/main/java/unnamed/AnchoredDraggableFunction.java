/*
 * Kotlin function object that casts its argument to Float and returns AnchoredDraggableDefaults.a
 * of it; any other argument type throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableDefaults;

import kotlin.jvm.functions.Function1;

public final class AnchoredDraggableFunction implements Function1 {
    public AnchoredDraggableFunction() {
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return AnchoredDraggableDefaults.a((Float) obj);
    }

    public AnchoredDraggableFunction(int unused) {
    }
}
