/*
 * Implements TinkBugException.b by returning QueueProvider.getQueue() from each get call; neither
 * constructor keeps any state.
 */
package unnamed;

import com.google.crypto.tink.internal.TinkBugException;

public final class ObjectSupplier implements TinkBugException.b {
    public ObjectSupplier() {}

    @Override
    public final Object get() {
        return QueueProvider.getQueue();
    }

    public ObjectSupplier(int i) {}
}
