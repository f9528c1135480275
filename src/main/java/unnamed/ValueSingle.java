/*
 * Flowable holding one fixed value: call returns it directly, and each subscriber gets a
 * ConstantSubscription built from itself and that value.
 */
package unnamed;

public final class ValueSingle<T> extends Flowable<T> implements ConstantCallable<T> {
    public final T value;

    public ValueSingle(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return this.value;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        subscriber.onSubscribe(new ConstantSubscription<>(subscriber, this.value));
    }
}
