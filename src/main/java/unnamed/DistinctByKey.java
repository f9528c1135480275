/*
 * Passes an item downstream only when its key, from keySelector, is accepted by a key collection;
 * a rejected key drops the item. subscribeActual gets a fresh collection from collectionSupplier
 * for each subscription, so subscribers never share the keys they have seen. DistinctSubscriber
 * filters on two paths: directly in onNext when the source is in mode 0, otherwise in poll when
 * downstream drains the fused queue. Stored keys are dropped on completion, error and clear.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Filters out values an observed Publisher emits and suppresses duplicates.
 *
 * @param <T> the value type
 * @param <K> the key type
 */
public final class DistinctByKey<T, K> extends UpstreamOperator<T, T> {

    public final FlatMapper<? super T, K> keySelector;

    public final Callable<? extends Collection<? super K>> collectionSupplier;

    public DistinctByKey(Flowable<T> flowable,
                         FlatMapper<? super T, K> keySelector,
                         Callable<? extends Collection<? super K>> collectionSupplier) {
        super(flowable);
        this.keySelector = keySelector;
        this.collectionSupplier = collectionSupplier;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        Collection<? super K> collection;

        try {
            // A supplier that throws or returns null ends the subscription with an error sent to
            // s, and upstream is never subscribed.
            Object supplied = collectionSupplier.call();
            ObjectHelper.requireNonNull(supplied,
                    "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
            collection = (Collection<? super K>) supplied;
        } catch (Throwable ex) {
            // Fatal throwables are rethrown instead of being delivered as an onError signal.
            Exceptions.throwIfFatal(ex);
            EmptySubscription.error(ex, s);
            return;
        }

        source.subscribe(new DistinctSubscriber<T, K>(s, keySelector, collection));
    }

    public static final class DistinctSubscriber<T, K> extends FuseableSubscriberBase<T, T> {

        public final FlatMapper<? super T, K> keySelector;

        public final Collection<? super K> collection;

        public DistinctSubscriber(Subscriber<? super T> actual, FlatMapper<? super T, K> keySelector, Collection<? super K> collection) {
            super(actual);
            this.keySelector = keySelector;
            this.collection = collection;
        }

        @Override
        public void clear() {
            collection.clear();
            super.clear();
        }

        @Override
        public void onNext(T t) {
            // Once a terminal event has been handled, later items are ignored.
            if (done) {
                return;
            }

            // Source mode 0: values arrive directly instead of through a fused queue.
            if (sourceMode == 0) {

                boolean added;

                try {
                    K key = keySelector.apply(t);
                    ObjectHelper.requireNonNull(key, "The keySelector returned a null key");
                    // Whether a key counts as repeated depends on the collection's add. With a
                    // HashSet, keys a, b, a let the first two items through and drop the third. A
                    // List accepts every key, so nothing is dropped.
                    added = collection.add(key);
                } catch (Throwable ex) {
                    fail(ex);
                    return;
                }

                if (added) {
                    downstream.onNext(t);
                } else {
                    // The dropped item used one unit of downstream demand without delivering
                    // anything, so one more item is requested to keep the demand balanced.
                    upstream.request(1L);
                }
            } else {
                // Outside mode 0 no value is passed here: downstream gets null and reads the real
                // items through poll, where the filtering happens.
                downstream.onNext(null);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return requestBoundaryFusion(mode);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                // Stored keys are released once the stream ends; the done flag makes sure this
                // runs only once.
                collection.clear();
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // An error that arrives after termination can no longer go downstream, so it goes
                // to the global plugin handler.
                RxJavaPlugins.onError(e);
            } else {
                done = true;
                collection.clear();
                downstream.onError(e);
            }
        }

        @Override
        public @NullableResult T poll() throws Exception {
            for (;;) {
                // The loop keeps taking items until one has an accepted key or the queue is empty,
                // so repeats are skipped within a single poll call.
                T v = (T) queue.poll();

                if (v != null) {
                    K key = keySelector.apply(v);
                    ObjectHelper.requireNonNull(key, "The keySelector returned a null key");
                    if (collection.add(key)) {
                        return v;
                    }

                    // Source mode 2: duplicates dropped in async mode are replaced by a new request.
                    if (sourceMode == 2) {
                        upstream.request(1L);
                    }
                } else {
                    // An empty queue ends the poll with null, even if earlier items in this call
                    // were skipped as repeats.
                    return null;
                }
            }
        }

    }
}
