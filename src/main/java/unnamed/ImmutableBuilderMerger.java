/*
 * Binary operator that adds the second builder's contents to the first through m and returns the
 * first builder, which is modified in place.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class ImmutableBuilderMerger implements BinaryOperator {
    public ImmutableBuilderMerger() {}

    @Override
    public final Object apply(final Object first, final Object second) {
        com.google.common.collect.q0.a builder = (com.google.common.collect.q0.a) first;
        builder.m((com.google.common.collect.q0.a) second);
        return builder;
    }

    public ImmutableBuilderMerger(int i) {}
}
