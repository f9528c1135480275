/*
 * Wraps a no-argument callback as a one-argument function. invoke ignores its argument, runs the
 * callback and returns Unit.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Function1 {

    public final Function0 callback;

    @Override
    public final Object invoke(Object p1) {
        // The cast throws ClassCastException for a non-Offset argument, even though the offset is
        // never read.
        Offset offset = (Offset) p1;
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public CallbackAdapter(Function0 callback) {
        this.callback = callback;
    }
}
