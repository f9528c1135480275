/*
 * Turns a source that may signal many items into a single-value result for one observer. Each
 * subscription wraps the observer in a SingleElementObserver. It remembers the first onNext value
 * and, on completion, delivers it through onSuccess, or calls onComplete when nothing arrived. A
 * second onNext disposes the upstream and reports IllegalArgumentException instead. The done flag
 * lets at most one terminal signal reach the downstream; errors that arrive later go to
 * RxJavaPlugins.onError.
 */
package unnamed;

/**
 * Signals the only element of the source, completes when the source is empty and fails when the
 * source has more than one element.
 *
 * @param <T> the value type
 */
public final class SingleElementObservable<T> extends AbstractObservable<T> {

    public final SingleOnSubscribe<T> source;

    // constructor
    public SingleElementObservable(SingleOnSubscribe<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(final SingleObserver<? super T> observer) {
        this.source.subscribe(new SingleElementObserver<>(observer));
    }

    public static final class SingleElementObserver<T> implements Observer3<T>, Disposable {
        public final SingleObserver<? super T> downstream;

        public Disposable upstream;

        public T value;
        public boolean done;

        // constructor
        public SingleElementObserver(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts d only while no upstream is set, so the downstream is told of
            // onSubscribe once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (this.done) {
                RxJavaPlugins.onError(e);
            } else {
                this.done = true;
                this.downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;

                T v = this.value;
                // Cleared before signalling, so the observer no longer holds the value after
                // delivery.
                this.value = null;

                SingleObserver<? super T> downstream = this.downstream;
                // Null doubles as "no element seen", which relies on the source never emitting
                // null.
                if (v == null) {
                    downstream.onComplete();
                } else {
                    downstream.onSuccess(v);
                }
            }
        }

        @Override
        public void onNext(T value) {
            if (this.done) {
                return;
            }

            // For example, onNext(1) then onNext(2) disposes the upstream and signals this error
            // instead of success; a later onComplete is ignored because done is set.
            if (this.value != null) {
                this.done = true;

                this.upstream.dispose();

                this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }

            this.value = value;
        }

        @Override
        public void dispose() {
            // Only valid after onSubscribe has set upstream.
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }

}
