package unnamed;

import java.util.function.BinaryOperator;

/**
 * A BinaryOperator that never yields a value: every apply call ends in a throw.
 */
public final class ThrowingMerger implements BinaryOperator {
    public ThrowingMerger() {
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Merging duplicates is not supported; the helper throws.
        com.google.common.collect.m.y(first, second);
        throw null;
    }

    public ThrowingMerger(int variant) {
    }
}
