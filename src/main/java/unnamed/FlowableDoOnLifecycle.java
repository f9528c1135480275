/*
 * RxJava operator that runs side-effect callbacks at three points of a subscription and leaves the
 * items unchanged. onSubscribe runs before the upstream subscription reaches the downstream.
 * onRequest runs before each request is forwarded. onCancel runs on the first cancel.
 * subscribeActual wraps the downstream in a LifecycleSubscriber, which acts as the upstream's
 * subscriber and as the downstream's subscription. It keeps the upstream subscription in a field,
 * and storing CANCELLED there marks it as finished.
 */
package unnamed;

public final class FlowableDoOnLifecycle<T> extends UpstreamOperator<T, T>  {

    public final Consumer4<? super Subscription> onSubscribe;

    public final RequestConsumer onRequest;

    public final Action onCancel;

    public FlowableDoOnLifecycle(Flowable<T> source,
                                 Consumer4<? super Subscription> onSubscribe,
                                 RequestConsumer onRequest,
                                 Action onCancel) {
        super(source);
        this.onSubscribe = onSubscribe;
        this.onRequest = onRequest;
        this.onCancel = onCancel;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        upstream.subscribe(new LifecycleSubscriber<>(s, onSubscribe, onRequest, onCancel));
    }

    /**
     * The upstream field is the shared state: it is null before onSubscribe, then holds the real
     * subscription, then holds CANCELLED after a cancel or a failed onSubscribe callback.
     */
    public static final class LifecycleSubscriber<T> implements FlowableSubscriber<T>, Subscription {

        public final Subscriber<? super T> downstream;

        public final Consumer4<? super Subscription> onSubscribe;

        public final Action onCancel;

        public final RequestConsumer onRequest;

        public Subscription upstream;

        public LifecycleSubscriber(Subscriber<? super T> actual,
                            Consumer4<? super Subscription> onSubscribe,
                            RequestConsumer onRequest,
                            Action onCancel) {
            this.downstream = actual;
            this.onSubscribe = onSubscribe;
            this.onCancel = onCancel;
            this.onRequest = onRequest;
        }

        @Override
        public void onSubscribe(Subscription s) {
            try {
                // If the callback throws, the upstream is cancelled and marked CANCELLED, and the
                // downstream gets an empty subscription followed by the error, so it never sees
                // this wrapper.
                onSubscribe.accept(s);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                s.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                EmptySubscription.error(e, downstream);
                return;
            }
            // Only a subscription accepted here is stored. The wrapper, not s, goes downstream, so
            // the downstream's request and cancel calls pass through the callbacks.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // After a cancel, a late error goes to the global RxJavaPlugins handler instead of the
            // downstream.
            if (upstream != SubscriptionHelper.CANCELLED) {
                downstream.onError(t);
            } else {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void onComplete() {
            // A completion that arrives after cancel is dropped.
            if (upstream != SubscriptionHelper.CANCELLED) {
                downstream.onComplete();
            }
        }

        @Override
        public void request(long n) {
            // A throwing onRequest callback is reported globally, but the request is still
            // forwarded, so the demand is not lost.
            try {
                onRequest.accept(n);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // Upstream is read once and swapped for CANCELLED before onCancel runs, so a repeated
            // cancel does nothing. The real subscription is cancelled even if onCancel throws.
            Subscription s = upstream;
            if (s != SubscriptionHelper.CANCELLED) {
                upstream = SubscriptionHelper.CANCELLED;
                try {
                    onCancel.run();
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    RxJavaPlugins.onError(e);
                }
                s.cancel();
            }
        }
    }
}
