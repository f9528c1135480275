/*
 * Single that folds every item of a source into one value, starting from a seed, and emits the
 * result when the source completes. Each subscription builds its own ReduceSeedObserver with the
 * shared seed and reducer, so subscribers do not share an accumulator. For example, a seed of 0
 * and a summing reducer over 1, 2 and 3 yield onSuccess(6). An error from the source or a failing
 * reducer yields onError instead.
 */
package unnamed;

public final class ReduceSeedSingle<T, R> extends Single<R> {
    public final BiFunction2<R, ? super T, R> reducer;
    public final R seed;
    public final Observable2<T> source;

    public static final class ReduceSeedObserver<T, R> implements FlowableSubscriber<T>, Disposable {
        /**
         * Non-null while the fold is running; set to null on the first terminal event, so later
         * signals are dropped.
         */
        public R accumulator;
        public final BiFunction2<R, ? super T, R> reducer;
        public final SingleObserver2<? super R> downstream;
        public Subscription upstream;

        public ReduceSeedObserver(SingleObserver2<? super R> observer, BiFunction2<R, ? super T, R> reducer, R seed) {
            this.downstream = observer;
            this.accumulator = seed;
            this.reducer = reducer;
        }

        @Override
        public void onNext(T x) {
            R acc = this.accumulator;
            if (acc != null) {
                try {
                    R v = this.reducer.apply(acc, x);
                    ObjectHelper.requireNonNull(v, "The reducer returned a null value");
                    this.accumulator = v;
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    this.upstream.cancel();
                    onError(th);
                }
            }
        }

        @Override
        public void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
                // The fold needs every item, so demand is unbounded.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            R acc = this.accumulator;
            if (acc != null) {
                this.accumulator = null;
                this.upstream = SubscriptionHelper.CANCELLED;
                this.downstream.onSuccess(acc);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (this.accumulator != null) {
                this.accumulator = null;
                this.upstream = SubscriptionHelper.CANCELLED;
                this.downstream.onError(throwable);
                return;
            }
            // Errors after termination cannot reach the downstream and go to the global error
            // handler.
            RxJavaPlugins.onError(throwable);
        }
    }

    public ReduceSeedSingle(Observable2<T> source, R seed, BiFunction2<R, ? super T, R> reducer) {
        this.source = source;
        this.seed = seed;
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(SingleObserver2<? super R> observer) {
        this.source.subscribe(new ReduceSeedObserver<>(observer, this.reducer, this.seed));
    }
}
