/*
 * Casts its single argument to Exception and hands it, with the stored two-argument callback, to
 * AccountHelper.handleApiError, returning that result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExceptionCallback implements Function1 {
    public final Function2 callback;

    public ExceptionCallback(Function2 function) {
        this.callback = function;
    }

    @Override
    public final Object invoke(Object obj) {
        return AccountHelper.handleApiError(callback, (Exception) obj);
    }
}
