/*
 * Stateless Kotlin zero-argument function whose invoke always returns Unit.INSTANCE; the int
 * constructor ignores its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final
class UnitSupplier3
        implements Function0
{
    public UnitSupplier3() {}

    @Override
    public final Object invoke()
    {
        return Unit.INSTANCE;
    }

    public UnitSupplier3(int i) {}
}
