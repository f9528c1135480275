/*
 * A scheduled executor contract whose scheduling methods narrow their return type to
 * ScheduledListenableFuture. It can be used in try-with-resources, because close defaults to
 * ExecutorCloser.close on the executor itself.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@PlatformSpecific
@EmulationIncompatible
@ElementsNonNullByDefault
public interface ListeningScheduledExecutor extends ScheduledExecutorService, SafeExecutorService, AutoCloseable {
    @Override
    default void close() {
        // Every implementation inherits this shutdown path unless it overrides close.
        ExecutorCloser.close(this);
    }

    @Override
    ScheduledListenableFuture<?> schedule(Runnable runnable, long j, TimeUnit timeUnit);

    @Override
    <V> ScheduledListenableFuture<V> schedule(Callable<V> callable, long j, TimeUnit timeUnit);

    @Override
    ScheduledListenableFuture<?> scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit);

    @Override
    ScheduledListenableFuture<?> scheduleWithFixedDelay(Runnable runnable, long j, long j2, TimeUnit timeUnit);
}
