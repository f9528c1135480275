/*
 * Merges a Flowable source with a second source that delivers one value through a SingleObserver,
 * emitting both to one subscriber under backpressure and completing only after the source has
 * completed and the single value has gone out. subscribeActual builds a ConcatSubscriber, gives it
 * to the downstream as its Subscription, then subscribes it to the source and its InnerSubscriber
 * to the second source. ConcatSubscriber's own integer value is a work counter: whoever moves it
 * from zero emits, and everyone else only stores a value and bumps the counter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class PublisherSwitchOperator<T> extends UpstreamOperator<T, T> {
    public final Publisher<? extends T> fallback;

    public PublisherSwitchOperator(Flowable<T> flowable, Publisher<? extends T> publisher) {
        super(flowable);
        this.fallback = publisher;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        ConcatSubscriber<T> parent = new ConcatSubscriber<>(subscriber);
        // The downstream receives the Subscription before either source is subscribed, so request
        // and cancel may arrive before any value does.
        subscriber.onSubscribe(parent);
        this.source.subscribe(parent);
        // Subscribed through innerSubscriber, so its value enters via innerNext and its error via
        // innerError.
        this.fallback.subscribe(parent.innerSubscriber);
    }

    /**
     * Extends AtomicInteger so that its value is the drain counter; zero means no thread is
     * currently emitting.
     */
    public static final class ConcatSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        public static final long serialVersionUID = -4592979584110982903L;
        /**
         * States held in fusionMode for the single value: 0 before it arrives, 1 while it waits in
         * item for demand, 2 once it has been emitted.
         */
        public static final int STATE_ITEM_DELIVERED = 2;
        public static final int STATE_ITEM_PENDING = 1;
        public volatile boolean cancelled;
        /**
         * consumed counts source items emitted since the last replenishing request; emitted is the
         * running total compared against requested.
         */
        public int consumed;
        public long emitted;
        public final Subscriber<? super T> downstream;
        public volatile int fusionMode;
        public final AtomicThrowable errors;
        public final InnerSubscriber<T> innerSubscriber;
        public T item;
        public final int limit;
        public volatile boolean done;
        public final int prefetch;
        /**
         * Created lazily by getOrCreateQueue and dropped on cancel, error or completion.
         */
        public volatile SimpleQueue<T> queue;
        public final AtomicLong requested;
        public final AtomicReference<Subscription> upstream;

        public ConcatSubscriber(Subscriber<? super T> subscriber) {
            this.downstream = subscriber;
            this.upstream = new AtomicReference<>();
            this.innerSubscriber = new InnerSubscriber<>(this);
            this.errors = new AtomicThrowable(0);
            this.requested = new AtomicLong();
            int bufferSize = Flowable.bufferSize();
            this.prefetch = bufferSize;
            // Replenish threshold of three quarters of the buffer: with a buffer size of 128,
            // limit is 128 - 32 = 96, so after 96 source items go out, 96 more are requested.
            this.limit = bufferSize - (bufferSize >> 2);
        }

        public void drain() {
            // Only the caller that raises the counter from zero runs the loop; any other caller
            // just records that more work is pending.
            if (getAndIncrement() == 0) {
                drainLoop();
            }
        }

        /**
         * Emits while emitted is below requested, checking in order for cancellation, a recorded
         * error, a pending single value, then queued source items. Counters are kept in locals and
         * written back before the counter is released.
         */
        public void drainLoop() {
            Subscriber<? super T> subscriber = this.downstream;
            long j = this.emitted;
            int i = this.consumed;
            int i2 = this.limit;
            int i3 = 1;
            while (true) {
                long j2 = this.requested.get();
                while (true) {
                    if (j == j2) {
                        break;
                    } else if (this.cancelled) {
                        this.item = null;
                        this.queue = null;
                        return;
                    } else if (this.errors.get() != null) {
                        this.item = null;
                        this.queue = null;
                        ErrorTerminator.terminate(this.errors, this.errors, subscriber);
                        return;
                    } else {
                        int i4 = this.fusionMode;
                        // A pending single value goes out before any queued source item; setting
                        // state 2 is what later allows completion.
                        if (i4 == 1) {
                            T t = this.item;
                            this.item = null;
                            this.fusionMode = 2;
                            subscriber.onNext(t);
                            j++;
                        } else {
                            boolean z = this.done;
                            SimpleQueue<T> simpleQueue = this.queue;
                            T poll = simpleQueue != null ? simpleQueue.poll() : null;
                            boolean z2 = poll == null;
                            // Completion needs the source done, its queue empty and the single
                            // value already delivered; a finished source with the single value
                            // still missing breaks out and waits.
                            if (z && z2 && i4 == 2) {
                                this.queue = null;
                                subscriber.onComplete();
                                return;
                            } else if (z2) {
                                break;
                            } else {
                                subscriber.onNext(poll);
                                j++;
                                i++;
                                // Replenishes upstream in batches of limit instead of one request
                                // per item.
                                if (i == i2) {
                                    this.upstream.get().request((long) i2);
                                    i = 0;
                                }
                            }
                        }
                    }
                }
                // With demand used up, terminal states are still checked so cancellation, errors
                // and completion are not held back until the next request.
                if (j == j2) {
                    if (this.cancelled) {
                        this.item = null;
                        this.queue = null;
                        return;
                    } else if (this.errors.get() != null) {
                        this.item = null;
                        this.queue = null;
                        ErrorTerminator.terminate(this.errors, this.errors, subscriber);
                        return;
                    } else {
                        boolean z3 = this.done;
                        BaseQueue<T> baseQueue = this.queue;
                        boolean z4 = baseQueue == null || baseQueue.isEmpty();
                        if (z3 && z4 && this.fusionMode == 2) {
                            this.queue = null;
                            subscriber.onComplete();
                            return;
                        }
                    }
                }
                this.emitted = j;
                this.consumed = i;
                // Subtracts the work this pass covered; a nonzero result means signals arrived
                // meanwhile, so the loop runs again. For example, a counter of 3 with i3 at 1
                // leaves 2, and the next pass subtracts 2.
                i3 = addAndGet(-i3);
                if (i3 == 0) {
                    return;
                }
            }
        }

        /**
         * The queue has one producer and one consumer: only onNext offers to it and only the
         * counter holder polls it.
         */
        public SimpleQueue<T> getOrCreateQueue() {
            SimpleQueue<T> simpleQueue = this.queue;
            if (simpleQueue != null) {
                return simpleQueue;
            }
            SpscArrayQueue<T> spscArrayQueue = new SpscArrayQueue<>(Flowable.bufferSize());
            this.queue = spscArrayQueue;
            return spscArrayQueue;
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            SubscriptionHelper.cancel(this.upstream);
            DisposableHelper.dispose(this.innerSubscriber);
            // If no drain is running, the increment leaves the counter nonzero for good, so no
            // later drain runs, and the buffers are freed here; otherwise the running loop sees
            // cancelled and frees them.
            if (getAndIncrement() == 0) {
                this.queue = null;
                this.item = null;
            }
        }

        @Override
        public void onNext(T t) {
            // Fast path when no one else is emitting: a value with demand and an empty queue goes
            // straight downstream.
            if (compareAndSet(0, 1)) {
                long j = this.emitted;
                if (this.requested.get() != j) {
                    BaseQueue<T> baseQueue = this.queue;
                    // A non-empty queue means earlier items are still waiting, so this one joins
                    // the queue to keep order.
                    if (baseQueue == null || baseQueue.isEmpty()) {
                        this.emitted = j + 1;
                        this.downstream.onNext(t);
                        int i = this.consumed + 1;
                        if (i == this.limit) {
                            this.consumed = 0;
                            this.upstream.get().request((long) i);
                        } else {
                            this.consumed = i;
                        }
                    } else {
                        baseQueue.offer(t);
                    }
                } else {
                    getOrCreateQueue().offer(t);
                }
                // A nonzero result means other signals arrived while this call held the counter,
                // so it falls through to drainLoop.
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                // Another thread holds the counter; queue the item and let that thread emit it,
                // unless the counter was zero by now.
                getOrCreateQueue().offer(t);
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }

        public void innerError(Throwable th) {
            // An error from the single source cancels the main source; if it cannot be recorded in
            // errors it goes to RxJavaPlugins.onError instead.
            if (ExceptionHelper.addThrowable(this.errors, th)) {
                SubscriptionHelper.cancel(this.upstream);
                drain();
                return;
            }
            RxJavaPlugins.onError(th);
        }

        public void innerNext(T t) {
            if (compareAndSet(0, 1)) {
                long j = this.emitted;
                if (this.requested.get() != j) {
                    this.emitted = j + 1;
                    this.downstream.onNext(t);
                    // Marks the value delivered so a finished source may now complete.
                    this.fusionMode = 2;
                } else {
                    // No demand yet: park the value in item with state 1 for drainLoop to emit
                    // when requests arrive.
                    this.item = t;
                    this.fusionMode = 1;
                    if (decrementAndGet() == 0) {
                        return;
                    }
                }
            } else {
                this.item = t;
                this.fusionMode = 1;
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drainLoop();
        }

        @Override
        public void onComplete() {
            // Only sets the flag; drainLoop decides when to complete because the single value may
            // still be pending.
            this.done = true;
            drain();
        }

        @Override
        public void onError(Throwable th) {
            if (ExceptionHelper.addThrowable(this.errors, th)) {
                // A source error disposes the single source before the error is delivered by
                // drainLoop.
                DisposableHelper.dispose(this.innerSubscriber);
                drain();
                return;
            }
            RxJavaPlugins.onError(th);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Stores the upstream only once and requests prefetch items from it.
            SubscriptionHelper.setOnce(this.upstream, subscription, (long) this.prefetch);
        }

        @Override
        public void request(long j) {
            // Adds to the demand total, capped at Long.MAX_VALUE, then drains so waiting values
            // can go out.
            BackpressureHelper.add(this.requested, j);
            drain();
        }

        /**
         * Holds the single source's Disposable in itself, which lets cancel and onError dispose it
         * through DisposableHelper.
         */
        public static final class InnerSubscriber<T> extends AtomicReference<Disposable> implements SingleObserver<T> {
            public static final long serialVersionUID = -2935427570954647017L;
            public final ConcatSubscriber<T> parent;

            public InnerSubscriber(ConcatSubscriber<T> concatSubscriber) {
                this.parent = concatSubscriber;
            }

            @Override
            public void onError(Throwable th) {
                this.parent.innerError(th);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                DisposableHelper.setOnce(this, disposable);
            }

            @Override
            public void onSuccess(T t) {
                this.parent.innerNext(t);
            }
        }
    }
}
