/*
 * Flowable operator that subscribes to its upstream on a scheduler worker thread and forwards the
 * upstream's signals to the downstream. subscribeActual hands the SubscribeOnSubscriber to the
 * downstream first, so requests can arrive before the worker runs; those are stored in requested
 * and flushed by onSubscribe. When the constructor flag is true, requests made off the worker
 * thread are scheduled onto the worker; when it is false, they go straight to the upstream on the
 * caller's thread. Terminal signals and cancellation dispose the worker.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeOnOperator<T> extends UpstreamOperator<T, T> {
    public final boolean delayRequests;
    public final Scheduler2 scheduler;

    public static final class SubscribeOnSubscriber<T> extends AtomicReference<Thread> implements FlowableSubscriber<T>, Subscription, Runnable {
        public static final long serialVersionUID = 8094547886072529208L;
        /**
         * True when requests may go to the upstream on any thread.
         */
        public final boolean delayed;
        public final Subscriber<? super T> downstream;
        public Observable2<T> source;
        public final AtomicReference<Subscription> upstream = new AtomicReference<>();
        public final Scheduler2.Worker worker;
        public final AtomicLong requested = new AtomicLong();

        public static final class RequestTask implements Runnable {
            public final long amount;
            public final Subscription upstream;

            public RequestTask(Subscription subscription, long amount) {
                this.upstream = subscription;
                this.amount = amount;
            }

            @Override // java.lang.Runnable
            public void run() {
                this.upstream.request(this.amount);
            }
        }

        public SubscribeOnSubscriber(Subscriber<? super T> subscriber, Scheduler2.Worker worker, Observable2<T> source, boolean requestOn) {
            this.downstream = subscriber;
            this.worker = worker;
            this.source = source;
            this.delayed = !requestOn;
        }

        public void requestUpstream(long amount, Subscription subscription) {
            // get() holds the worker thread once run starts, so a request made on that thread is
            // passed on directly.
            if (this.delayed || Thread.currentThread() == get()) {
                subscription.request(amount);
            } else {
                this.worker.schedule(new RequestTask(subscription, amount));
            }
        }

        @Override // Subscription
        public void cancel() {
            SubscriptionHelper.cancel(this.upstream);
            this.worker.dispose();
        }

        @Override
        public void onNext(T obj) {
            this.downstream.onNext(obj);
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.setOnce(this.upstream, s)) {
                // Flushes demand that arrived before the upstream existed; for example, request(5)
                // made before run leaves 5 here.
                long andSet = this.requested.getAndSet(0);
                if (andSet != 0) {
                    requestUpstream(andSet, s);
                }
            }
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
            this.worker.dispose();
        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
            this.worker.dispose();
        }

        @Override // Subscription
        public void request(long n) {
            if (SubscriptionHelper.validateRequest(n)) {
                Subscription subscription = this.upstream.get();
                if (subscription != null) {
                    requestUpstream(n, subscription);
                    return;
                }
                // Stores the amount, then checks again, since onSubscribe may have flushed
                // requested between the first check and this add; getAndSet lets only one path
                // forward a given amount.
                BackpressureHelper.add(this.requested, n);
                Subscription subscription2 = this.upstream.get();
                if (subscription2 != null) {
                    long andSet = this.requested.getAndSet(0);
                    if (andSet != 0) {
                        requestUpstream(andSet, subscription2);
                    }
                }
            }
        }

        @Override // java.lang.Runnable
        public void run() {
            // Records the worker thread for requestUpstream before subscribing, so requests issued
            // during subscription are recognised.
            lazySet(Thread.currentThread());
            Observable2<T> source = this.source;
            // Dropped so the source is subscribed once and not held afterwards.
            this.source = null;
            source.subscribe(this);
        }
    }

    public SubscribeOnOperator(Flowable<T> flowable, Scheduler2 scheduler, boolean delayRequests) {
        super(flowable);
        this.scheduler = scheduler;
        this.delayRequests = delayRequests;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        Scheduler2.Worker worker = this.scheduler.createWorker();
        SubscribeOnSubscriber subscribeOnSubscriber = new SubscribeOnSubscriber<>(subscriber, worker, this.upstream, this.delayRequests);
        // The downstream gets the subscription before the upstream subscribes, so it can request
        // or cancel early.
        subscriber.onSubscribe(subscribeOnSubscriber);
        worker.schedule(subscribeOnSubscriber);
    }
}
