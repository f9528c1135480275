/*
 * Folds every item of a source into one container and delivers that container as a single result.
 * subscribeActual asks initialSupplier for a fresh container on each subscription and then
 * subscribes a CollectObserver. The observer feeds each item to the collector together with that
 * container and passes the container to onSuccess when the source completes. toObservable builds a
 * CollectObservableOperator from the same source, supplier and collector.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CollectSingleOperator<T, U> extends Single<U> implements ObservableFusible<U> {
    public final BiConsumer2<? super U, ? super T> collector;
    public final Callable<? extends U> initialSupplier;
    public final ItemSource<T> source;

    public static final class CollectObserver<T, U> implements Observer3<T>, Disposable {
        public final BiConsumer2<? super U, ? super T> collector;
        public boolean done;
        public final SingleObserver2<? super U> downstream;
        /**
         * Container shared by every onNext of this subscription; the collector changes it in place
         * and the field is never replaced.
         */
        public final U u;
        public Disposable upstream;

        public CollectObserver(SingleObserver2<? super U> singleObserver2, U u2, BiConsumer2<? super U, ? super T> biConsumer2) {
            this.downstream = singleObserver2;
            this.collector = biConsumer2;
            this.u = u2;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onSuccess(this.u);
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                // After a terminal signal, a further error goes to RxJavaPlugins.onError rather
                // than to the downstream, which has already been signalled.
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                try {
                    this.collector.accept(this.u, t);
                } catch (Throwable th) {
                    // Upstream is disposed first so no more items arrive, and then onError sets
                    // done, so items still in flight are ignored.
                    this.upstream.dispose();
                    onError(th);
                }
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only the first subscription passes validate. The observer then hands itself
            // downstream, so a downstream dispose reaches upstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }

    public CollectSingleOperator(ItemSource<T> itemSource, Callable<? extends U> callable, BiConsumer2<? super U, ? super T> biConsumer2) {
        this.source = itemSource;
        this.initialSupplier = callable;
        this.collector = biConsumer2;
    }

    @Override
    public ObservableStream<U> toObservable() {
        return RxJavaPlugins.onAssembly(new CollectObservableOperator(this.source, this.initialSupplier, this.collector));
    }

    @Override
    public void subscribeActual(SingleObserver2<? super U> singleObserver2) {
        Object obj;
        try {
            // The supplier is called once per subscription, so subscribers never share a
            // container. Anything thrown here, by the supplier or the null check, goes to
            // ErrorHandler.error with the observer, and the source is never subscribed.
            obj = this.initialSupplier.call();
            ObjectHelper.requireNonNull(obj, "The initialSupplier returned a null value");
        } catch (Throwable th) {
            ErrorHandler.error(th, singleObserver2);
            return;
        }
        this.source.subscribe(new CollectObserver(singleObserver2, obj, this.collector));
    }
}
