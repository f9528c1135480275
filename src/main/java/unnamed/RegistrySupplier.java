/*
 * TinkBugException.b implementation whose get returns RegistryLoader.load(); both constructors do
 * nothing.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class RegistrySupplier implements TinkBugException.b {
    public RegistrySupplier() {}

    @Override
    public final Object get() {
        return RegistryLoader.load();
    }

    public RegistrySupplier(int i) {}
}
