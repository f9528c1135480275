/*
 * Adapts a FlowableSource for a SingleObserver, relaying only subscription, completion and error
 * signals. source() exposes the wrapped upstream.
 */
package unnamed;

public final class SourceObservable<T> extends AbstractObservable<T> implements SourceProvider {

    public final FlowableSource flowable;

    public SourceObservable(FlowableSource flowable2) {
        this.flowable = flowable2;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        this.flowable.subscribe(new SourceSubscriber<>(observer));
    }

    @Override
    public FlowableSource source() {
        return this.flowable;
    }

    public static final class SourceSubscriber<T> implements FlowableSubscriber2, Disposable {
        public final SingleObserver<? super T> downstream;
        public Disposable upstream;

        public SourceSubscriber(SingleObserver<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // Only when validate accepts the disposable is it stored and this wrapper handed
            // downstream as its Disposable.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Upstream is switched to DISPOSED before forwarding, so a dispose or isDisposed from
            // downstream during or after the signal acts on DISPOSED rather than on the finished
            // source.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable t) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(t);
        }
    }
}
