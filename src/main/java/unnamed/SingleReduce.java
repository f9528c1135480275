/*
 * Folds the items of a SingleOnSubscribe source into one value with reducer. It emits that value
 * through onSuccess, or calls onComplete when no item arrived. Each subscription wraps the
 * downstream observer in a ReduceObserver, which holds the running value and a done flag. After
 * the first terminal signal, later terminal signals are ignored, except errors, which go to
 * RxJavaPlugins.
 */
package unnamed;

public final class SingleReduce<T> extends AbstractObservable<T> {

    public final SingleOnSubscribe<T> source;
    public final BiFunction2<T, T, T> reducer;

    public SingleReduce(SingleOnSubscribe<T> source, BiFunction2<T, T, T> reducer) {
        this.source = source;
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new ReduceObserver<>(observer, reducer));
    }

    public static final class ReduceObserver<T> implements Observer3<T>, Disposable {

        public final SingleObserver<? super T> downstream;

        public final BiFunction2<T, T, T> reducer;

        public Disposable upstream;

        /**
         * Null until the first item arrives; the first item is stored as it is, without calling
         * reducer.
         */
        public T value;

        public boolean done;

        public ReduceObserver(SingleObserver<? super T> actual, BiFunction2<T, T, T> reducer) {
            this.downstream = actual;
            this.reducer = reducer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            T v = this.value;
            // Example: with addition, items 1, 2 and 3 store 1, then 3, then 6, and onComplete
            // emits 6.
            if (v == null) {
                this.value = value;
            } else {
                try {
                    v = reducer.apply(v, value);
                    // A null result from reducer becomes an exception here, so the catch below
                    // disposes upstream and signals onError.
                    ObjectHelper.requireNonNull(v, "The reducer returned a null value");
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    upstream.dispose();
                    onError(ex);
                    return;
                }
                this.value = v;
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onError(Throwable ex) {
            if (done) {
                RxJavaPlugins.onError(ex);
                return;
            }
            done = true;
            // Cleared so the partial result is not kept after termination.
            value = null;
            downstream.onError(ex);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = value;
            value = null;
            // An empty source leaves value null and completes downstream without a value.
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }
    }
}
