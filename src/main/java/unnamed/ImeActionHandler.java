/*
 * Function1 that casts its argument to ImeAction, discards it and returns Unit.INSTANCE. A
 * non-ImeAction argument throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.text.input.ImeAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImeActionHandler implements Function1 {
    public ImeActionHandler() {
    }

    @Override
    public final Object invoke(Object obj) {
        ImeAction imeAction = (ImeAction) obj;
        return Unit.INSTANCE;
    }

    public ImeActionHandler(int i) {
    }
}
