/*
 * Turns a Flowable into a Completable that drops every item and signals only completion or error.
 * ObserverSubscriber requests an unbounded amount and forwards only the terminal events to the
 * completable's observer. toFlowable builds a Flowable from the same source that also ignores the
 * elements.
 */
package unnamed;

/**
 * @param <T> the value type
 */
public final class FlowableToObservable<T> extends Completable
implements FlowableSupplier<T> {

    public final Flowable<T> source;

    public FlowableToObservable(Flowable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(FlowableSubscriber2 observer) {
        // Each subscription to the completable subscribes once to the source, with its own bridge.
        source.subscribe(new ObserverSubscriber<T>(observer));
    }

    @Override
    public Flowable<T> toFlowable() {
        return RxJavaPlugins.onAssembly(new FlowableIgnoreElements<T>(source, 0));
    }

    public static final class ObserverSubscriber<T>
    implements FlowableSubscriber<T>, Disposable {
        public final FlowableSubscriber2 observer;

        public Subscription upstream;

        public ObserverSubscriber(FlowableSubscriber2 observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                observer.onSubscribe(this);
                // The observer is given its Disposable first, and then the unbounded request
                // starts the flow of items, which are all discarded.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {

        }

        @Override
        public void onError(Throwable t) {
            // Setting CANCELLED before forwarding makes isDisposed report true once the stream has
            // terminated.
            upstream = SubscriptionHelper.CANCELLED;
            observer.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            observer.onComplete();
        }

        @Override
        public void dispose() {
            // Needs onSubscribe to have run, because upstream is null until then.
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
