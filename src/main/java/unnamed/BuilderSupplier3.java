/*
 * Each get call returns a new j0.a instance; both constructors do nothing, and the int argument is
 * ignored.
 */
package unnamed;

import com.google.common.collect.j0;

import java.util.function.Supplier;

public final class BuilderSupplier3 implements Supplier {
    public BuilderSupplier3() {
    }

    @Override
    public final Object get() {
        return new j0.a<>();
    }

    public BuilderSupplier3(int i) {
    }
}
