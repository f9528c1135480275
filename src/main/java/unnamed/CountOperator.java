/*
 * Counts the items an upstream source emits and delivers the total as a single Long once the
 * upstream completes. subscribeActual wraps the downstream receiver in a CountSubscriber. That
 * subscriber asks for every item at once, bumps its counter for each item and hands the final
 * count to complete. Errors pass straight through, and cancelling stops both sides.
 */
package unnamed;

public final class CountOperator<T> extends SourceOperator<T, Long>  {

    public CountOperator(ItemSource<T> upstream) {
        super(upstream);
    }

    @Override
    public void subscribeActual(ItemReceiver<? super Long> subscriber) {
        upstream.subscribe(new CountSubscriber(subscriber, 0));
    }

    public CountOperator(ItemSource upstream, int i) {
        super(upstream);
    }

    public static final class CountSubscriber extends SingleValueSubscriber<Long> implements SourceSubscriber<Object> {

        public static final long serialVersionUID = 4973004223787171406L;

        public UpstreamHandle upstream;

        public long count;

        public CountSubscriber(ItemReceiver<? super Long> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(UpstreamHandle subscription) {
            if (HandleChecks.validate(upstream, subscription)) {
                upstream = subscription;

                downstream.onSubscribe(this);

                // Requests Long.MAX_VALUE, an unbounded amount, because every item must arrive
                // before the total is known; it runs after downstream.onSubscribe so the
                // downstream already holds this handle.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            count++;
        }

        @Override
        public void onError(Throwable ex) {
            downstream.onError(ex);
        }

        @Override
        public void onComplete() {
            complete(count);
        }

        @Override
        public void cancel() {
            super.cancel();
            upstream.cancel();
        }

        public CountSubscriber(ItemReceiver downstream, int i) {
            super(downstream);
        }
    }
}
