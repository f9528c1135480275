/*
 * A Function1 that unboxes its Integer argument, discards the value and returns Unit. A null or
 * non-Integer argument throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntIgnoringFunction implements Function1 {
    public IntIgnoringFunction() {}

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return Unit.INSTANCE;
    }

    public IntIgnoringFunction(int i) {}
}
