/*
 * Supplier that calls ProviderFactory.create() on every get and returns its result.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class ProviderSupplier implements TinkBugException.b {
    public ProviderSupplier() {}

    @Override
    public final Object get() {
      return ProviderFactory.create();
    }

    public ProviderSupplier(int i) {}
}
