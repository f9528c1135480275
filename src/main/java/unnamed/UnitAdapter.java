/*
 * Wraps a Function0: invoke runs it, discards its result and returns Unit.INSTANCE instead.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAdapter implements Function0 {
    public final Function0 action;

    public UnitAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
