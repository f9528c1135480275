/*
 * A Supplier whose get delegates each call to Type.create(); neither constructor keeps any state.
 */
package unnamed;

import java.util.function.Supplier;

public final class ComputeSupplier implements Supplier {
    public ComputeSupplier() {
    }

    @Override
    public final Object get() {
        return Type.create();
    }

    public ComputeSupplier(int i) {
    }
}
