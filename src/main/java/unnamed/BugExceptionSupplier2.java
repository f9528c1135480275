/*
 * Implements the TinkBugException.b callback so that get() returns whatever
 * CheckedValueFactory.create() produces; neither constructor does anything.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class BugExceptionSupplier2 implements TinkBugException.b {
    public BugExceptionSupplier2() {
    }

    @Override
    public final Object get() {
        return CheckedValueFactory.create();
    }

    public BugExceptionSupplier2(int i) {
    }
}
