/*
 * Turns a zero-argument action into a one-argument function. Each call ignores its argument, runs
 * the stored action once and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OffsetActionAdapter implements Function1 {
    public final Function0 action;

    public OffsetActionAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        action.invoke();
        return Unit.INSTANCE;
    }
}
