/*
 * Wraps the given Boolean in a new AtomicBoolean holding the same value; a null argument fails
 * when it is unboxed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BooleanToAtomicBooleanFunction implements k76 {
    public BooleanToAtomicBooleanFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return new AtomicBoolean(((Boolean) obj).booleanValue());
    }

    public BooleanToAtomicBooleanFunction(int i) {
    }
}
