/*
 * Flowable operator that emits exactly one item: the upstream's only item, or defaultValue when
 * upstream completes empty. SingleElementSubscriber requests every upstream item and keeps the
 * first in the inherited value field. A second item fails with IllegalArgumentException. On
 * completion the subscriber emits through complete; with no item and no default it fails with
 * NoSuchElementException when failOnEmpty is set, and completes empty otherwise.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElementOperator<T> extends UpstreamOperator<T, T> {
    public final T defaultValue;
    public final boolean failOnEmpty;

    public static final class SingleElementSubscriber<T> extends ScalarResultSubscription<T> implements FlowableSubscriber<T> {
        public static final long serialVersionUID = -5526049321428043809L;
        /**
         * Once set, later items and completions are ignored, and later errors go to RxJavaPlugins.
         */
        public boolean done;
        public Subscription upstream;
        public final T defaultItem;
        public final boolean emptyError;

        public SingleElementSubscriber(Subscriber<? super T> subscriber, T t, boolean z) {
            super(subscriber);
            this.defaultItem = t;
            this.emptyError = z;
        }

        @Override
        public void cancel() {
            super.cancel();
            // Upstream is cancelled after the inherited state, so no further items arrive once
            // downstream cancels.
            this.upstream.cancel();
        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                // A held value means this is a second item, as with A then B: A is dropped and
                // never emitted. done is set before cancelling so any signals upstream still sends
                // are ignored.
                if (this.value != null) {
                    this.done = true;
                    this.upstream.cancel();
                    this.downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                    return;
                }
                this.value = t;
            }
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionChecks.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
                // Requests everything up front, because the single result is only known once
                // upstream completes or sends a second item.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                Object obj = this.value;
                this.value = null;
                if (obj == null) {
                    // Falls back to the default only when no item arrived; if the default is also
                    // null, the empty-source rule below decides.
                    obj = this.defaultItem;
                }
                if (obj != null) {
                    complete((T) obj);
                    return;
                }
                boolean z = this.emptyError;
                Subscriber<? super T> subscriber = this.downstream;
                // Example: an empty upstream with a null default and failOnEmpty false ends with
                // onComplete and no item.
                if (z) {
                    subscriber.onError(new NoSuchElementException());
                } else {
                    subscriber.onComplete();
                }
            }
        }

        @Override
        public void onError(Throwable th) {
            if (this.done) {
                // Errors after termination, for example following the more-than-one-element error,
                // go to RxJavaPlugins instead of the downstream.
                RxJavaPlugins.onError(th);
                return;
            }
            this.done = true;
            this.downstream.onError(th);
        }
    }

    public SingleElementOperator(Flowable<T> flowable, T t, boolean z) {
        super(flowable);
        this.defaultValue = t;
        this.failOnEmpty = z;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> subscriber) {
        // Each subscriber gets its own SingleElementSubscriber carrying the operator's default
        // value and empty-source flag.
        this.source.subscribe(new SingleElementSubscriber<>(subscriber, this.defaultValue, this.failOnEmpty));
    }
}
