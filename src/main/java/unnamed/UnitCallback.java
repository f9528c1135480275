/*
 * No-op callback that returns Kotlin's Unit; the int constructor ignores its argument.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {
    public UnitCallback() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitCallback(int i) {}
}
