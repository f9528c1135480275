/*
 * One-argument function that casts its argument to Offset, ignores the position, runs the stored
 * no-argument callback and returns Unit.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThenInvokeCallback implements Function1 {
    public final Function0 callback;

    public ThenInvokeCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
