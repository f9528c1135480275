/*
 * A java.util.function.Supplier whose get returns the result of n0.n() on every call.
 */
package unnamed;

import com.google.common.collect.n0;

import java.util.function.Supplier;

public final class EmptyListSupplier implements Supplier {
    public EmptyListSupplier() {
    }

    @Override
    public final Object get() {
        return n0.n();
    }

    public EmptyListSupplier(int i) {
    }
}
