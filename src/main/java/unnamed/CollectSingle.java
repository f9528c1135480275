/*
 * Folds every item of a Flowable into one container and emits that container as a Single when the
 * source completes. subscribeActual gets a container from initialSupplier for each subscription
 * and subscribes a CollectSubscriber. That subscriber requests without limit and hands each item
 * to collector together with the container. It then reports success on completion, or the first
 * error. toObservable offers the same fold as a Flowable through CollectWithInitial.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CollectSingle<T, U> extends Single<U> implements FlowableSupplier<U> {
    public final BiConsumer2<? super U, ? super T> collector;
    public final Callable<? extends U> initialSupplier;

    public final Flowable<T> source;

    /**
     * Per-subscription state: done blocks signals after the terminal event, and upstream set to
     * CANCELLED marks the subscription as disposed or finished.
     */
    public static final class CollectSubscriber<T, U> implements FlowableSubscriber<T>, Disposable {
        public final BiConsumer2<? super U, ? super T> collector;
        public final SingleObserver2<? super U> downstream;
        public boolean done;
        public Subscription upstream;
        public final U value;

        public CollectSubscriber(SingleObserver2<? super U> singleObserver2, U u, BiConsumer2<? super U, ? super T> biConsumer2) {
            this.downstream = singleObserver2;
            this.collector = biConsumer2;
            this.value = u;
        }

        @Override
        public void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            // Also true after onComplete or onError, since both replace upstream with CANCELLED.
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.upstream = SubscriptionHelper.CANCELLED;
                this.downstream.onSuccess(this.value);
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                // An error arriving after termination can no longer reach downstream, so it goes
                // to the global plugin handler instead.
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onError(th);
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                try {
                    this.collector.accept(this.value, t);
                } catch (Throwable th) {
                    // A failing collector cancels the source and terminates with that error;
                    // onError sets done, so any later items are ignored.
                    Exceptions.throwIfFatal(th);
                    this.upstream.cancel();
                    onError(th);
                }
            }
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Items are folded into the container rather than buffered, so everything is
                // requested at once.
                subscription.request(Long.MAX_VALUE);
            }
        }
    }

    public CollectSingle(Flowable<T> flowable, Callable<? extends U> callable, BiConsumer2<? super U, ? super T> biConsumer2) {
        this.source = flowable;
        this.initialSupplier = callable;
        this.collector = biConsumer2;
    }

    @Override
    public void subscribeActual(SingleObserver2<? super U> singleObserver2) {
        U call;
        try {
            // Called once per subscribe, so each subscription gets its own supplier call. A throw
            // or a null result is delivered to the observer as an error, and the source is then
            // not subscribed.
            call = this.initialSupplier.call();
            ObjectHelper.requireNonNull(call, "The initialSupplier returned a null value");
        } catch (Throwable th) {
            ErrorHandler.error(th, singleObserver2);
            return;
        }
        this.source.subscribe(new CollectSubscriber<>(singleObserver2, call, this.collector));
    }

    @Override
    public Flowable<U> toObservable() {
        return RxJavaPlugins.onAssembly(new CollectWithInitial<>(this.source, this.initialSupplier, this.collector));
    }
}
