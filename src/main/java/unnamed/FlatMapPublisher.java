/*
 * A Flowable that hands all of its work to FlatMapFlowable.MainSubscriber. On each subscription it
 * wraps the downstream subscriber, together with mapper, maxConcurrency, prefetch and errorMode,
 * and subscribes that wrapper to source.
 */
package unnamed;

public final class FlatMapPublisher<T, R> extends Flowable<R> {
    public final Observable2<T> source;
    public final FlatMapper<? super T, ? extends Observable2<? extends R>> mapper;
    public final int maxConcurrency;
    public final int prefetch;
    public final ErrorMode errorMode;

    public FlatMapPublisher(Observable2<T> observable2, FlatMapper<? super T, ? extends Observable2<? extends R>> flatMapper, int i, int i2, ErrorMode errorMode) {
        this.source = observable2;
        this.mapper = flatMapper;
        this.maxConcurrency = i;
        this.prefetch = i2;
        this.errorMode = errorMode;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> subscriber) {
        // A new MainSubscriber is built per subscription, so separate subscribers share no state.
        this.source.subscribe(new FlatMapFlowable.MainSubscriber<>(subscriber, this.mapper, this.maxConcurrency, this.prefetch, this.errorMode));
    }
}
