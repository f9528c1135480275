/*
 * Supplier that returns the result of i0.n() on each get; the int constructor ignores its
 * argument.
 */
package unnamed;

import com.google.common.collect.i0;

import java.util.function.Supplier;

public final class EmptyImmutableListSupplier implements Supplier {
    public EmptyImmutableListSupplier() {}

    @Override
    public final Object get() {
        return i0.n();
    }

    public EmptyImmutableListSupplier(int i) {}
}
