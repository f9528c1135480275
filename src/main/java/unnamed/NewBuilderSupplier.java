/*
 * Supplier that returns a fresh Configuration.Builder on each get call.
 */
package unnamed;

import java.util.function.Supplier;

public final class NewBuilderSupplier implements Supplier {
    public NewBuilderSupplier() {
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        return new Configuration.Builder();
    }

    public NewBuilderSupplier(int i) {
    }
}
