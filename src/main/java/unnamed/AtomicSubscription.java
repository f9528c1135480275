/*
 * Holds an upstream Subscription and a Disposable in two atomic slots, so one object can be
 * cancelled as a subscription and disposed as a resource. The instance itself, as an AtomicLong,
 * is passed to SubscriptionRefs by both request and setSubscription, so both calls share that one
 * counter. cancel and dispose run the same steps: the subscription slot is cancelled first, then
 * the disposable slot is disposed.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class AtomicSubscription extends AtomicLong implements Subscription, Disposable {
    public static final long SERIAL_ID = 7028635084060361255L;
    public final AtomicReference<Disposable> disposableRef = new AtomicReference<>();
    public final AtomicReference<Subscription> subscriptionRef = new AtomicReference<>();

    public AtomicSubscription() {
    }

    public AtomicSubscription(Disposable disposable) {
        this();
        this.disposableRef.lazySet(disposable);
    }

    @Override
    public void cancel() {
        dispose();
    }

    @Override
    public void dispose() {
        SubscriptionRefs.cancel(this.subscriptionRef);
        DisposableRefs.dispose(this.disposableRef);
    }

    @Override
    public boolean isDisposed() {
        // Looks only at the subscription slot, so disposing the Disposable alone does not make
        // this true.
        return this.subscriptionRef.get() == SubscriptionRefs.CANCELLED;
    }

    @Override
    public void request(long j2) {
        SubscriptionRefs.requestDeferred(this.subscriptionRef, this, j2);
    }

    public boolean setDisposable(Disposable disposable) {
        return DisposableRefs.set(this.disposableRef, disposable);
    }

    public void setSubscription(Subscription subscription) {
        SubscriptionRefs.setDeferred(this.subscriptionRef, this, subscription);
    }

    public boolean replaceDisposable(Disposable disposable) {
        return DisposableRefs.replace(this.disposableRef, disposable);
    }
}
