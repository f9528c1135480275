/*
 * No-argument function that always returns Unit.INSTANCE; the int constructor ignores its
 * argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier4 implements Function0 {
    public UnitSupplier4() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitSupplier4(int i) {
    }
}
