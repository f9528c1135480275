/*
 * Emits, for each item of the main source, the combiner's result for that item and the latest
 * value seen from a second source. WithLatestFromSubscriber is the shared hub: it extends
 * AtomicReference to hold that latest value, which OtherSubscriber writes and the main-side onNext
 * reads. subscribeActual wires the two sides in a fixed order. An error on either side disposes
 * the other side before it reaches downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class WithLatestFrom<T, U, R> extends AbstractObservableWithUpstream<T, R> {

    /**
     * Called with the main item first and the latest other value second; it must not return null.
     */
    public final BiFunction2<? super T, ? super U, ? extends R> combiner;
    /**
     * Secondary source whose values are only stored, never emitted on their own.
     */
    public final SingleOnSubscribe<? extends U> other;

    /**
     * Observer of the secondary source that routes every signal except completion into the parent
     * subscriber.
     */
    public final class OtherSubscriber implements Observer3<U> {

        public final WithLatestFromSubscriber<T, U, R> parent;

        public OtherSubscriber(WithLatestFromSubscriber<T, U, R> withLatestFromSubscriber) {
            this.parent = withLatestFromSubscriber;
        }

        /**
         * Completion of the other source is ignored, so the main source keeps pairing with the
         * last stored value, or keeps dropping items if none ever arrived.
         */
        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
            this.parent.onOtherError(e);
        }

        @Override
        public void onNext(U u) {
            // Only overwrites the stored value, so each new item replaces the previous one.
            this.parent.lazySet(u);
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.parent.setOther(d);
        }
    }

    public WithLatestFrom(SingleOnSubscribe<T> singleOnSubscribe, BiFunction2<? super T, ? super U, ? extends R> biFunction2, SingleOnSubscribe<? extends U> singleOnSubscribe2) {
        super(singleOnSubscribe);
        this.combiner = biFunction2;
        this.other = singleOnSubscribe2;
    }

    @Override
    public void subscribeActual(Observer3<? super R> observer3) {
        // The downstream is wrapped and handed the subscriber as its Disposable before either
        // source is subscribed, so disposing from downstream reaches both upstream slots.
        WrappingObserver wrapped = new WrappingObserver(observer3, false);
        WithLatestFromSubscriber withLatestFromSubscriber = new WithLatestFromSubscriber(wrapped, this.combiner);
        wrapped.onSubscribe(withLatestFromSubscriber);
        // The other source is subscribed before the main one, so a value it emits synchronously is
        // already stored when main items start arriving.
        this.other.subscribe(new OtherSubscriber(withLatestFromSubscriber));
        this.source.subscribe(withLatestFromSubscriber);
    }

    public static final class WithLatestFromSubscriber<T, U, R> extends AtomicReference<U> implements Observer3<T>, Disposable {
        /**
         * Needed because AtomicReference is serializable.
         */
        public static final long serialVersionUID = -312246233408980075L;
        public final BiFunction2<? super T, ? super U, ? extends R> combiner;

        public final Observer3<? super R> downstream;
        /**
         * Separate slots for the main and other Disposables, so dispose and the error paths can
         * clear each one on its own.
         */
        public final AtomicReference<Disposable> upstream = new AtomicReference<>();
        public final AtomicReference<Disposable> otherUpstream = new AtomicReference<>();

        public WithLatestFromSubscriber(Observer3<? super R> downstream, BiFunction2<? super T, ? super U, ? extends R> combiner) {
            this.downstream = downstream;
            this.combiner = combiner;
        }

        @Override
        public void onComplete() {
            // Completion of the main source ends the operator, so the other subscription is
            // disposed before downstream completes.
            DisposableHelper.dispose(this.otherUpstream);
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            DisposableHelper.dispose(this.otherUpstream);
            this.downstream.onError(e);
        }

        /**
         * Called by OtherSubscriber; the main upstream is disposed, so no further items are
         * combined after the error.
         */
        public void onOtherError(Throwable e) {
            DisposableHelper.dispose(this.upstream);
            this.downstream.onError(e);
        }

        public boolean setOther(Disposable o) {
            return DisposableHelper.setOnce(this.otherUpstream, o);
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this.upstream, d);
        }

        @Override
        public void onNext(T t) {
            U u = get();
            // Items arriving before the other source has emitted are dropped.
            if (u != null) {
                R result;
                // A combiner that throws or returns null disposes both sources and reports the
                // error downstream instead of emitting. The throwable goes to
                // Exceptions.throwIfFatal first.
                try {
                    result = this.combiner.apply(t, u);
                    ObjectHelper.requireNonNull(result, "The combiner returned a null value");
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    dispose();
                    this.downstream.onError(e);
                    return;
                }
                this.downstream.onNext(result);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this.upstream);
            DisposableHelper.dispose(this.otherUpstream);
        }

        @Override
        public boolean isDisposed() {
            // Checks only the main upstream slot, never the other one.
            return DisposableHelper.isDisposed(this.upstream.get());
        }
    }
}
