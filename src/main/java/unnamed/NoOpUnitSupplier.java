/*
 * Function that does nothing and returns Unit.INSTANCE on every call. The int constructor ignores
 * its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpUnitSupplier implements Function0 {
    public NoOpUnitSupplier() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpUnitSupplier(int i) {
    }
}
