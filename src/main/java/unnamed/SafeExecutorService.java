/*
 * ExecutorService that narrows the three submit methods to return ListenableFuture and adds
 * AutoCloseable. Implementers must return ListenableFuture from submit. The invokeAll overloads
 * keep the signatures of ExecutorService.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * An {@link ExecutorService} whose {@code submit} methods return {@link ListenableFuture}s and
 * which can be used in a try-with-resources statement.
 */

@Unstable
@InternalApi
@DoNotMock("Use TestingExecutors.sameThreadScheduledExecutor, or wrap a real Executor from java.util.concurrent.Executors with MoreExecutors.listeningDecorator")
public interface SafeExecutorService extends ExecutorService, AutoCloseable {

    @Override
    default void close() {
        // The default close lets try-with-resources shut the executor down through
        // ExecutorServices.closeQuietly, so implementations need not write close.
        ExecutorServices.closeQuietly(this);
    }

    @Override
    <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks) throws InterruptedException;

    @Override
    <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit) throws InterruptedException;

    @Override
    ListenableFuture<?> submit(Runnable task);

    @Override
    <T> ListenableFuture<T> submit(Callable<T> task);

    @Override
    <T> ListenableFuture<T> submit(Runnable task, @NullableValue T result);
}
