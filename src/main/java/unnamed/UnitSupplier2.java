/*
 * Function0 that returns Unit.INSTANCE; the int constructor ignores its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier2 implements Function0 {
    public UnitSupplier2() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplier2(int i) {}
}
