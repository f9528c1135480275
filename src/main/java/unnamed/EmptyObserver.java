/*
 * A single enum value that acts as an observer, subscriber, subscription and disposable that does
 * nothing. It reports itself as already disposed, cancels or disposes whatever is handed to
 * onSubscribe, ignores values, success and completion, and passes errors on to ErrorHooks.onError.
 */
package unnamed;

public enum EmptyObserver implements FlowConsumer<Object>, EventObserver<Object>, MaybeConsumer<Object>, SingleConsumer<Object>, CompletionObserver, StreamSubscription, DisposableResource {
    INSTANCE(0);

    EmptyObserver() {}

    public static <T> EventObserver<T> emptyObserver() {
        return (EventObserver<T>) INSTANCE;
    }

    public static <T> StreamSubscriber<T> emptySubscriber() {
        return (StreamSubscriber<T>) INSTANCE;
    }

    @Override
    public void onSubscribe(DisposableResource disposable) {
        // Disposing at once means any upstream that subscribes this observer is released
        // immediately.
        disposable.dispose();
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onNext(Object obj) {
    }

    @Override
    public void dispose() {
    }

    @Override
    public void onSubscribe(StreamSubscription subscription) {
        subscription.cancel();
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
        ErrorHooks.onError(th);
    }

    @Override
    public void onSuccess(Object obj) {
    }

    @Override
    public void request(long j) {
    }

    EmptyObserver(int i) {}
}
