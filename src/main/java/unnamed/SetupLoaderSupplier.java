/*
 * TinkBugException.b implementation whose get returns SetupLoader.load(); the int constructor
 * behaves like the no-argument one.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class SetupLoaderSupplier implements TinkBugException.b {
    public SetupLoaderSupplier() {}

    @Override
    public final Object get() {
        return SetupLoader.load();
    }

    public SetupLoaderSupplier(int i) {}
}
