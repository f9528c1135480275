/*
 * Implements TinkBugException.b; each get() returns whatever com.google.crypto.tink.internal.b.a()
 * returns, and both constructors build the same object.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class TinkBugSupplier implements TinkBugException.b {
    public TinkBugSupplier() {}

    @Override // com.google.crypto.tink.internal.TinkBugException.b
    public final Object get() {
        return com.google.crypto.tink.internal.b.a();
    }

    public TinkBugSupplier(int unused) {}
}
