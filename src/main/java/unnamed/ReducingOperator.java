/*
 * BinaryOperator that casts both arguments to com.google.common.collect.m.c and returns the first
 * one's b applied to the second; the int constructor ignores its argument.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class ReducingOperator implements BinaryOperator {
    public ReducingOperator() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((com.google.common.collect.m.c) obj).b((com.google.common.collect.m.c) obj2);
    }

    public ReducingOperator(int i) {
    }
}
