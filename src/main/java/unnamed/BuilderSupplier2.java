/*
 * Supplier whose get builds a new com.google.common.collect.k0.b on each call; the int constructor
 * ignores its argument.
 */
package unnamed;

import java.util.function.Supplier;

public final class BuilderSupplier2 implements Supplier {
    public BuilderSupplier2() {}

    @Override
    public final Object get() {
        return new com.google.common.collect.k0.b<>();
    }

    public BuilderSupplier2(int i) {}
}
