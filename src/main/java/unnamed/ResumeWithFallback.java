/*
 * Observable that mirrors its upstream and, when the upstream completes, subscribes to a
 * SingleSource and emits its success value before completing. For example, upstream items 1 and 2
 * followed by a fallback success of 3 reach the downstream as 1, 2 and 3, then completion. Errors
 * from either source pass straight through. One FallbackObserver serves both sources and holds
 * whichever disposable is current.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ResumeWithFallback<T> extends AbstractObservableWithUpstream<T, T> {
    public final SingleSource<? extends T> fallback;

    public static final class FallbackObserver<T> extends AtomicReference<Disposable> implements Observer3<T>, SingleObserver<T>, Disposable {
        public static final long serialVersionUID = -1953724749712440952L;
        /**
         * Set once the upstream has completed and the fallback has taken over.
         */
        public boolean done;
        public final Observer3<? super T> downstream;
        public SingleSource<? extends T> fallback;

        public FallbackObserver(Observer3<? super T> observer, SingleSource<? extends T> singleSource) {
            this.downstream = observer;
            this.fallback = singleSource;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // After the switch the fallback's disposable is stored, but the downstream is not told
            // of a second subscription.
            if (DisposableHelper.setOnce(this, disposable) && !this.done) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override // Disposable
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override // Disposable
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            if (this.done) {
                this.downstream.onComplete();
                return;
            }
            this.done = true;
            // Clears the upstream disposable so setOnce accepts the fallback's, and dispose then
            // reaches the fallback.
            DisposableHelper.replace(this, null);
            SingleSource<? extends T> singleSource = this.fallback;
            this.fallback = null;
            singleSource.subscribe(this);
        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override // SingleObserver
        public void onSuccess(T t) {
            this.downstream.onNext(t);
            this.downstream.onComplete();
        }
    }

    public ResumeWithFallback(SourceObservable<T> upstream, SingleSource<? extends T> singleSource) {
        super(upstream);
        this.fallback = singleSource;
    }

    @Override
    public void subscribeActual(Observer3<? super T> observer) {
        this.source.subscribe(new FallbackObserver<>(observer, this.fallback));
    }
}
