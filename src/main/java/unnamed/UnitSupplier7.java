/*
 * Function0 that does nothing and returns Unit.INSTANCE. The int constructor ignores its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier7 implements Function0 {
    public UnitSupplier7() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplier7(int i) {
    }
}
