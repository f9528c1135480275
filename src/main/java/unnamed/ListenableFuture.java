/*
 * A Future that adds addListener, which takes a Runnable together with the Executor on which to
 * run it.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

@UsageHint("Use the methods in Futures (like immediateFuture) or SettableFuture")
@NonNullByDefault
public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
