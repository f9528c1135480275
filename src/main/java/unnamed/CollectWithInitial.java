/*
 * Folds every value from an upstream source into one accumulator object and hands that object on
 * once the source completes. k6 runs once per subscriber: it gets a fresh initial value from
 * initialSupplier and subscribes a CollectSubscriber to the source held in c_3. CollectSubscriber
 * requests values without limit and passes each one, with the accumulator, to collector.accept. On
 * completion it passes the same accumulator to k. The done flag is shared by d, onError and
 * onComplete, so after a terminal signal or a collector failure nothing more goes downstream.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CollectWithInitial<T, U> extends d1<T, U> {
    public final Callable<? extends U> initialSupplier;
    public final e71<? super U, ? super T> collector;

    public static final class CollectSubscriber<T, U> extends ik3<U> implements et5<T> {
        public static final long serialVersionUID = -3589550218733891694L;
        public final e71<? super U, ? super T> collector;
        public boolean done;
        public final U initialValue;
        public fnf upstream;

        public CollectSubscriber(zmf<? super U> subscriber, U initialValue, e71<? super U, ? super T> collector) {
            super(subscriber);
            this.collector = collector;
            this.initialValue = initialValue;
        }

        @Override
        public void cancel() {
            super.cancel();
            this.upstream.cancel();
        }

        @Override
        public void f(fnf s) {
            if (jnf.k(this.upstream, s)) {
                this.upstream = s;
                this.c.f(this);
                // Asks for Long.MAX_VALUE values, meaning no limit, because values are folded into
                // the accumulator in place rather than buffered.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void d(T value) {
            if (this.done) {
                return;
            }
            try {
                // The collector changes initialValue in place, and this same object is what
                // onComplete passes to k. That is why k6 creates a new one for each subscription.
                this.collector.accept(this.initialValue, value);
            } catch (Throwable e) {
                qu4.b(e);
                // Upstream is cancelled before the error is signalled so no more values arrive.
                // onError then sets done, so any later call to d returns early.
                this.upstream.cancel();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (this.done) {
                // A terminal signal was already sent downstream, so this second one goes to v7d.Y
                // instead.
                v7d.Y(throwable);
                return;
            }
            this.done = true;
            this.c.onError(throwable);
        }

        @Override
        public void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            k(this.initialValue);
        }
    }

    public CollectWithInitial(bo5<T> source, Callable<? extends U> initialSupplier, e71<? super U, ? super T> collector) {
        super(source);
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    public void k6(zmf<? super U> s) {
        U initialValue;
        try {
            initialValue = this.initialSupplier.call();
            wia.g(initialValue, "The initial value supplied is null");
        } catch (Throwable e) {
            um4.c(e, s);
            return;
        }
        this.c_3.j6(new CollectSubscriber<>(s, initialValue, this.collector));
    }
}
