/*
 * Binary operator that casts both arguments to the same shaded collection builder type and returns
 * the first one's q result, called with the second.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class BuilderMerger implements BinaryOperator {
    public BuilderMerger() {}

    @Override
    public final Object apply(Object arg0, Object arg1) {
        return ((com.google.common.collect.r0.b) arg0).q((com.google.common.collect.r0.b) arg1);
    }

    public BuilderMerger(int i) {}
}
