/*
 * Source that gives each subscriber a NoOpSubscription and emits nothing more; NULL_SOURCE is a
 * shared instance.
 */
package unnamed;

public final class EmptyObservable extends StreamSource<Object> {

    public EmptyObservable() {
    }

    public static final StreamSource<Object> NULL_SOURCE = new EmptyObservable(0);

    @Override
    public void subscribeActual(StreamSubscriber<? super Object> subscriber) {
        subscriber.onSubscribe(NoOpSubscription.INSTANCE);
    }

    public EmptyObservable(int i) {
    }
}
