/*
 * A one-argument function that casts its argument to Offset, ignores it, runs the stored
 * no-argument callback and returns Unit, so a plain action can serve as an Offset handler.
 */
package unnamed;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OffsetCallbackAdapter implements Function1 {
    public final Function0 callback;

    public OffsetCallbackAdapter(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
