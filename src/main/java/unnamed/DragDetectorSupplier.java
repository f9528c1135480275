/*
 * Kotlin Function0 whose invoke returns DragGestureDetectorKt.s(); both constructors produce the
 * same stateless object.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;

import kotlin.jvm.functions.Function0;

public final class DragDetectorSupplier implements Function0 {
    public DragDetectorSupplier() {
    }

    @Override
    public final Object invoke() {
        return DragGestureDetectorKt.s();
    }

    public DragDetectorSupplier(int unused) {
    }
}
