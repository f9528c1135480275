/*
 * Supplier whose get creates a new com.google.common.collect.q0.a instance on every call; the int
 * constructor ignores its argument.
 */
package unnamed;

import java.util.function.Supplier;

public final class BuilderSupplier implements Supplier {
    public BuilderSupplier() {}

    @Override
    public final Object get() {
      com.google.common.collect.q0.a builder = new com.google.common.collect.q0.a<>();
      return builder;
    }

    public BuilderSupplier(int i) {}
}
