/*
 * A Kotlin no-argument function object that does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitAction implements Function0 {
    public EmptyUnitAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored, so this instance behaves like one from the no-argument
     * constructor.
     */
    public EmptyUnitAction(int i) {
    }
}
