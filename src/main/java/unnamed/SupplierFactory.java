/*
 * Supplier whose get calls Providers.create() on each invocation and returns the result.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class SupplierFactory implements TinkBugException.b {

    public SupplierFactory() {
    }

    @Override
    public final Object get() {
        return Providers.create();
    }

    public SupplierFactory(int ignored) {
    }
}
