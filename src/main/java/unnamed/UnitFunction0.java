/*
 * Wraps a Kotlin no-argument function so invoking it runs the wrapped one, discards its result and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitFunction0 implements Function0 {

    public final Function0 action;

    public UnitFunction0(Function0 action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
