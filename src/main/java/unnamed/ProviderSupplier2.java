/*
 * Object whose get returns up.a(). The int constructor ignores its argument and matches the
 * no-argument one.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class ProviderSupplier2 implements TinkBugException.b {
    public ProviderSupplier2() {
    }

    @Override
    public final Object get() {
        return up.a();
    }

    public ProviderSupplier2(int i) {
    }
}
