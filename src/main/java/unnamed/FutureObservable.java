/*
 * Source that, for each subscriber, blocks on a Future, with an optional timeout, and emits its
 * single value. The subscriber receives a DeferredValueSubscription first and then either the
 * value through complete or an error.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureObservable<T> extends StreamSource<T> {
    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureObservable(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> subscriber) {
        DeferredValueSubscription<T> ds = new DeferredValueSubscription<T>(subscriber);

        subscriber.onSubscribe(ds);

        T v;
        try {
            // A null unit waits without limit; otherwise a TimeoutException from get reaches the
            // subscriber through onError.
            if (unit != null) {
                v = future.get(timeout, unit);
            } else {
                v = future.get();
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Errors arriving after cancellation are dropped, so a cancelled subscriber gets no
            // signal.
            if (!ds.isCancelled()) {
                subscriber.onError(e);
            }
            return;
        }
        // A null result is reported as an error, not emitted.
        if (v == null) {
            subscriber.onError(new NullPointerException("The future returned null"));
            return;
        }
        ds.complete(v);
    }
}
