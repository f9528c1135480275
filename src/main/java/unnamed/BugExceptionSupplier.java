/*
 * Supplier whose get returns SerializationProvider.create() on each call; the int constructor
 * ignores its argument.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class BugExceptionSupplier implements TinkBugException.b {
    public BugExceptionSupplier() {}

    @Override
    public final Object get() {
        return SerializationProvider.create();
    }

    public BugExceptionSupplier(int i) {}
}
