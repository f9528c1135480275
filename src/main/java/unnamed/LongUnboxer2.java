/*
 * ToLongFunction that unboxes a Long; a null argument throws NullPointerException, and any other
 * type throws ClassCastException.
 */
package unnamed;

import java.util.function.ToLongFunction;

public final class LongUnboxer2 implements ToLongFunction {
    public LongUnboxer2() {
    }

    public LongUnboxer2(int i) {
    }

    @Override
    public final long applyAsLong(Object obj) {
        return (long) ((Long) obj).longValue();
    }
}
