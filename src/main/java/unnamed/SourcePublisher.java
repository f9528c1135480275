/*
 * Flowable that hands each subscriber straight to the wrapped Observable2 source, with nothing
 * added in between.
 */
package unnamed;

public final class SourcePublisher<T> extends Flowable<T> {
    public final Observable2<? extends T> source;

    public SourcePublisher(Observable2<? extends T> observable2) {
        this.source = observable2;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        this.source.subscribe(subscriber);
    }
}
