/*
 * BinaryOperator that casts both arguments to u0.a, calls c on the first with the second, and
 * returns the first argument itself rather than a new object.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class MergeOperator extends Object implements BinaryOperator {
    public MergeOperator() {
    }

    @Override
    public final Object apply(Object first, Object second) {
        com.google.common.collect.u0.a accumulator = (com.google.common.collect.u0.a) first;
        accumulator.c((com.google.common.collect.u0.a) second);
        return accumulator;
    }

    public MergeOperator(int i) {
    }
}
