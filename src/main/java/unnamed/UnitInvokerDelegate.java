/*
 * Wraps a Function0 so that invoking it runs the wrapped action, discards that action's result and
 * always returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitInvokerDelegate implements Function0 {
    public final Function0 action;

    public UnitInvokerDelegate(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
