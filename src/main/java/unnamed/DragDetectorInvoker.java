/*
 * Function3 adapter that casts its three arguments to two PointerInputChange values and an Offset.
 * It passes them to DragGestureDetectorKt.p and returns that result unchanged.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function3;

public final class DragDetectorInvoker implements Function3 {
    public DragDetectorInvoker() {}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments must come in this order and with these types; any other type throws
        // ClassCastException.
        PointerInputChange change = (PointerInputChange) obj;
        PointerInputChange pointerInputChange = (PointerInputChange) obj2;
        return DragGestureDetectorKt.p(change, pointerInputChange, (Offset) obj3);
    }

    public DragDetectorInvoker(int i) {}
}
