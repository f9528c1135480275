/*
 * Holds back the outcome of a single source until a second source signals. The source's value,
 * error or empty completion is stored in a ResultObserver, which is then subscribed to other. The
 * first item or the completion from other releases the stored outcome downstream, and disposing
 * cancels whichever stage is active.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class DelaySubscriptionUntil<T, U> extends AbstractSingleOperator<T, T> {
    public final Observable2<U> other;

    public DelaySubscriptionUntil(SingleSource<T> source, Observable2<U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber gets its own holder and state.
        this.source.subscribe(new OtherSubscriber<>(observer, other));
    }

    public static final class OtherSubscriber<T, U> implements SingleObserver<T>, Disposable {

        public final ResultObserver<T> holder;

        public final Observable2<U> other;

        public Disposable upstream;

        public OtherSubscriber(SingleObserver<? super T> actualObserver, Observable2<U> other) {
            this.holder = new ResultObserver<>(actualObserver);
            this.other = other;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // Downstream receives this object as its Disposable, so dispose also reaches the
                // other-source stage.
                this.holder.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
            SubscriptionHelper.cancel(this.holder);
        }

        @Override
        public boolean isDisposed() {
            // Reports disposed only when the holder's reference is CANCELLED, not when upstream
            // is.
            return this.holder.get() == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            this.holder.error = e;
            // The outcome is recorded before subscribing to other, so it is already in place when
            // other signals.
            subscribeOther();
        }

        @Override
        public void onSuccess(T t) {
            this.upstream = DisposableHelper.DISPOSED;
            this.holder.value = t;
            subscribeOther();
        }

        public void subscribeOther() {
            other.subscribe(this.holder);
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            subscribeOther();
        }
    }

    public static final class ResultObserver<T> extends AtomicReference<Subscription> implements FlowableSubscriber<Object> {
        public static final long serialVersionUID = -1215060610805418006L;
        public Throwable error;
        public final SingleObserver<? super T> downstream;

        public T value;
        public ResultObserver(SingleObserver<? super T> actualObserver) {
            this.downstream = actualObserver;
        }

        @Override
        public void onNext(Object t) {
            // Only the first item acts: the reference is set to CANCELLED before cancelling, so
            // any later item finds CANCELLED and is ignored.
            Subscription s = (Subscription) get();
            SubscriptionHelper cancelled = SubscriptionHelper.CANCELLED;

            if (s != cancelled) {
                lazySet(cancelled);
                s.cancel();
                onComplete();
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Passes Long.MAX_VALUE as the amount to request from other.
            SubscriptionHelper.setOnce(this, s, Long.MAX_VALUE);
        }

        @Override
        public void onComplete() {
            // Precedence is the stored error first, then the value; a null value means the source
            // completed empty, and that is forwarded as onComplete.
            Throwable e = this.error;
            if (e != null) {
                this.downstream.onError(e);
                return;
            }
            T v = this.value;
            SingleObserver<? super T> a = this.downstream;
            if (v != null) {
                a.onSuccess(v);
            } else {
                a.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // If the source had already failed, both errors go downstream together, with the
            // source error first.
            Throwable e = this.error;
            if (e == null) {
                this.downstream.onError(t);
                return;
            }
            this.downstream.onError(new CompositeException(e, t));
        }
    }
}
