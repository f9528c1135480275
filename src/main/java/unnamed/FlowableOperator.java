/*
 * Passes each signal from the upstream Flowable to the subscriber unchanged, through a relay
 * created per subscriber that also acts as that subscriber's Subscription. When the stream ends or
 * is cancelled, the relay drops its references to both sides.
 */
package unnamed;

public final class FlowableOperator<T> extends UpstreamOperator<T, T> {
    public static final class OperatorSubscriber<T> implements FlowableSubscriber<T>, Subscription {
        public Subscription subscription;
        public Subscriber<? super T> target;

        public OperatorSubscriber(Subscriber<? super T> target) {
            this.target = target;
        }

        /**
         * Swaps both references to EmptyComponent before cancelling the saved upstream, so later
         * request or signal calls reach the empty placeholder instead of the old parties.
         */
        @Override
        public void cancel() {
            Subscription subscription = this.subscription;
            EmptyComponent empty = EmptyComponent.INSTANCE;
            this.subscription = empty;
            this.target = empty;
            subscription.cancel();
        }

        /**
         * Detaches first and then completes the saved downstream; onError follows the same order.
         */
        @Override
        public void onComplete() {
            Subscriber<? super T> subscriber = this.target;
            EmptyComponent empty = EmptyComponent.INSTANCE;
            this.subscription = empty;
            this.target = empty;
            subscriber.onComplete();
        }

        @Override
        public void onError(Throwable error) {
            Subscriber<? super T> subscriber = this.target;
            EmptyComponent empty = EmptyComponent.INSTANCE;
            this.subscription = empty;
            this.target = empty;
            subscriber.onError(error);
        }

        @Override
        public void onNext(T t) {
            this.target.onNext(t);
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Only a subscription that validate accepts is kept and announced downstream, with
            // this relay as the Subscription the downstream uses.
            if (SubscriptionHelper.validate(this.subscription, subscription)) {
                this.subscription = subscription;
                this.target.onSubscribe(this);
            }
        }

        @Override
        public void request(long n) {
            this.subscription.request(n);
        }
    }

    public FlowableOperator(Flowable<T> flowable) {
        super(flowable);
    }

    /**
     * The int argument is ignored.
     */
    public FlowableOperator(Flowable flowable, int i) {
        super(flowable);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        this.upstream.subscribe(new OperatorSubscriber<>(subscriber));
    }
}
