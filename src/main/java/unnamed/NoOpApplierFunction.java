/*
 * Three-argument Kotlin function that ignores all its arguments and returns Unit.INSTANCE; the int
 * constructor also ignores its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoOpApplierFunction implements Function3 {
    public NoOpApplierFunction() {
    }

    @Override
    public final Object invoke(Object applier, Object slotWriter, Object rememberManager) {
        return Unit.INSTANCE;
    }

    public NoOpApplierFunction(int i) {
    }
}
