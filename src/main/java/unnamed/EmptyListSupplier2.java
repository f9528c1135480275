/*
 * Supplier whose get returns the result of the static call p0.n() on every invocation.
 */
package unnamed;

import java.util.function.Supplier;

public final class EmptyListSupplier2 implements Supplier {
    public EmptyListSupplier2() {}

    @Override
    public final Object get() {
        return com.google.common.collect.p0.n();
    }

    public EmptyListSupplier2(int i) {}
}
