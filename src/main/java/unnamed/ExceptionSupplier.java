/*
 * Tink ThrowingSupplier whose get returns whatever SuppliedValues.create produces.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class ExceptionSupplier implements TinkBugException.ThrowingSupplier {
    public ExceptionSupplier() {}

    @Override
    public final Object get() {
        return SuppliedValues.create();
    }

    public ExceptionSupplier(int i) {}
}
