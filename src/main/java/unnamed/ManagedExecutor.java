/*
 * Executor for span data with flush, shutdown and submit that return a ResultFuture; closing waits
 * up to ten seconds for shutdown.
 */
package unnamed;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

public interface ManagedExecutor extends Closeable {

    ResultFuture flush();

    ResultFuture shutdown();

    static ManagedExecutor composite(ManagedExecutor... executors) {
        return composite(Arrays.asList(executors));
    }

    static ManagedExecutor composite(Iterable<ManagedExecutor> iterable) {
        ArrayList arrayList = new ArrayList();
        for (ManagedExecutor managedExecutor : iterable) {
            arrayList.add(managedExecutor);
        }
        // Zero executors gives the no-op instance, one is returned unwrapped, and two or more are
        // combined by MultiManagedExecutor.
        return arrayList.isEmpty() ? NoopManagedExecutor.getInstance() : arrayList.size() == 1 ? (ManagedExecutor) arrayList.get(0) : MultiManagedExecutor.create(arrayList);
    }

    ResultFuture submit(Collection<SpanData3> collection);

    @Override
    default void close() {
        shutdown().join(10L, TimeUnit.SECONDS);
    }
}
