/*
 * Rate-limits an upstream sequence: the first item passes at once, later items inside the timeout
 * overwrite one pending slot, and each timer tick releases the newest pending item and restarts
 * the timer. Subscribing wraps the downstream observer in ThrottleLatestObserver with its own
 * scheduler worker; onNext, terminal signals, timer ticks and dispose all feed one serialized
 * drain loop guarded by the inherited atomic counter.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits an upstream item at most once per timeout window, relaying the latest
 * pending item when the timer fires and optionally the last one on completion.
 *
 * @param <T> the value type
 */
public final class ObservableThrottleLatest<T> extends AbstractObservableWithUpstream<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler2 scheduler;
    public final boolean emitLast;

    public ObservableThrottleLatest(UpstreamSource<T> source, long timeout, TimeUnit unit, Scheduler2 scheduler, boolean emitLast) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.emitLast = emitLast;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        // One worker is created per subscription and is disposed when the observer terminates or
        // is disposed.
        source.subscribe(new ThrottleLatestObserver<T>(observer, timeout, unit, scheduler.createWorker(), emitLast));
    }

    /**
     * The inherited AtomicInteger counts drain requests; only the caller that raises it from zero
     * runs the loop, others just bump it.
     */
    public static final class ThrottleLatestObserver<T> extends AtomicInteger implements Observer3<T>, Disposable, Runnable {

        public static final long serialVersionUID = -8296689127439125014L;
        public final Observer3<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler2.Worker worker;
        public final boolean emitLast;
        /**
         * Holds at most one pending item; null means nothing waits, and each onNext replaces the
         * previous value.
         */
        public final AtomicReference<T> latest;

        public Disposable upstream;

        public volatile boolean cancelled;

        public volatile boolean timerFired;

        public volatile boolean done;
        /**
         * Written before the volatile done flag, so a drain that reads done as true also sees this
         * error.
         */
        public Throwable error;

        /**
         * Touched only inside the serialized drain loop, so it needs no volatile.
         */
        public boolean emittedSinceTimer;

        public ThrottleLatestObserver(Observer3<? super T> downstream, long timeout, TimeUnit unit, Scheduler2.Worker worker, boolean emitLast) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
            this.emitLast = emitLast;
            this.latest = new AtomicReference<T>();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            latest.set(value);
            drain();
        }

        @Override
        public void onError(Throwable e) {
            error = e;
            done = true;
            drain();
        }

        @Override
        public void onComplete() {
            done = true;
            drain();
        }

        @Override
        public void run() {
            timerFired = true;
            drain();
        }

        public void drain() {
            if (getAndIncrement() != 0) {
                return;
            }

            final AtomicReference<T> latest = this.latest;
            final Observer3<? super T> downstream = this.downstream;

            int missed = 1;

            for (;;) {

                if (cancelled) {
                    latest.lazySet(null);
                    return;
                }

                boolean d = done;

                // An error ends the stream at once and drops any pending item, whatever emitLast
                // says.
                if (d && error != null) {
                    latest.lazySet(null);
                    downstream.onError(error);
                    worker.dispose();
                    return;
                }

                boolean empty = latest.get() == null;

                if (d) {
                    T v = latest.getAndSet(null);
                    // Completion releases the pending item only when emitLast is set.
                    if (!empty && emitLast) {
                        downstream.onNext(v);
                    }
                    downstream.onComplete();
                    worker.dispose();
                    return;
                }

                if (empty) {
                    if (timerFired) {
                        emittedSinceTimer = false;
                        timerFired = false;
                    }
                } else {
                    // Example with timeout 100 ms: a at 0 goes out at once and schedules the
                    // timer; b at 30 is replaced by c at 60; at 100 the tick emits c and
                    // reschedules; if nothing arrives before 200, the empty branch clears both
                    // flags so the next item is sent immediately.
                    if (!emittedSinceTimer || timerFired) {
                        downstream.onNext(latest.getAndSet(null));
                        timerFired = false;
                        emittedSinceTimer = true;
                        worker.schedule(this, timeout, unit);
                        // re-check the state after emitting before leaving the drain loop
                        continue;
                    }
                }

                // Subtracts the requests handled so far; if others arrived meanwhile, the loop
                // runs again instead of losing them.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        @Override
        public void dispose() {
            cancelled = true;
            upstream.dispose();
            worker.dispose();
            // If no drain is running, the slot is cleared here; otherwise the running loop sees
            // cancelled and clears it. The counter stays above zero, so later drains return at
            // once.
            if (getAndIncrement() == 0) {
                latest.lazySet(null);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }
}
