/*
 * Kotlin one-argument function that ignores its argument and always returns Unit.INSTANCE; the int
 * constructor ignores its value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitConsumerFunction implements Function1 {
    public UnitConsumerFunction() {
    }

    public UnitConsumerFunction(int ignored) {
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
