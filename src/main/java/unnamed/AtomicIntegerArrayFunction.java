/*
 * Maps an int array to a new AtomicIntegerArray that copies its elements. A non-int[] argument
 * fails the cast with ClassCastException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerArray;

public final class AtomicIntegerArrayFunction implements Mapper {
    public AtomicIntegerArrayFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return new AtomicIntegerArray((int[]) obj);
    }

    public AtomicIntegerArrayFunction(int i) {
    }
}
