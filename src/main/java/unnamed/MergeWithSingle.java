/*
 * Merges a Flowable with a MaybeSource into one backpressured stream. Upstream items and the
 * Maybe's success value go to the same subscriber, and the stream completes only once the upstream
 * has completed and the Maybe has succeeded or completed. MainSubscriber uses its own
 * AtomicInteger value as a work counter. Only the thread that raises it from zero emits; other
 * threads queue items or park the Maybe's value and increment the counter for that thread to
 * handle. An error from either source disposes or cancels the other, and the drain loop ends the
 * subscriber through ErrorTerminator.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class MergeWithSingle<T> extends UpstreamOperator<T, T> {

	public final MaybeSource<? extends T> other;
	
	public MergeWithSingle(Flowable<T> source,
			MaybeSource<? extends T> other) {
		super(source);
		this.other = other;
	}

	@Override
	public void subscribeActual(Subscriber<? super T> s) {
		MainSubscriber<T> parent = new MainSubscriber<T>(s);
		// The subscriber gets parent as its Subscription before either source is subscribed, so
		// requests and cancellation made in onSubscribe already go through parent.
		s.onSubscribe(parent);
		upstream.subscribe(parent);
        other.subscribe(parent.otherObserver);
	}

	public static final class MainSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

		public static final long serialVersionUID = -4592979584110982903L;

		public final Subscriber<? super T> downstream;
		
		public final AtomicReference<Subscription> upstream;
		
		public final OtherObserver<T> otherObserver;
		
		public final AtomicThrowable errors;
		
		public final AtomicLong requested;

		/**
		 * Created lazily, and only when an upstream item cannot be emitted at once. It is set back
		 * to null on cancellation or termination.
		 */
		public volatile SimplePlainQueue<T> queue;

		/**
		 * Holds the Maybe's value while there is no demand. It is read only while state is
		 * STATE_HAS_VALUE.
		 */
		public T item;

		public volatile boolean done;
		public volatile boolean cancelled;
		/**
		 * 0 while the Maybe is pending, STATE_HAS_VALUE while its value is parked in item, and
		 * STATE_DONE once it has been emitted or the Maybe completed empty. Completion requires
		 * STATE_DONE.
		 */
		public volatile int state;

		/**
		 * emitted and index are changed only by the thread that holds the work counter.
		 */
		public long emitted;

        public int index;

        public final int limit;

		public final int bufferSize;

		public static final int STATE_HAS_VALUE = 1;

		public static final int STATE_DONE = 2;

		public MainSubscriber(Subscriber<? super T> actual) {
			this.downstream = actual;
			this.upstream = new AtomicReference<Subscription>();
			this.otherObserver = new OtherObserver<T>(this);
			this.errors = new AtomicThrowable(0);
			this.requested = new AtomicLong();
            bufferSize = Flowable.bufferSize();
            // Threshold for asking upstream for more. With a bufferSize of 128, limit is 128 - 32
            // = 96, so every 96 items taken from upstream trigger a request for 96 more.
            limit = bufferSize - (bufferSize >> 2);
		}

		@Override
		public void onSubscribe(Subscription s) {
			// Asks for bufferSize items at the start. Later requests come in limit-sized batches
			// from onNext and drainLoop.
			SubscriptionHelper.setOnce(upstream, s,  bufferSize);
		}
		
		@Override
		public void onNext(T t) {
            // Fast path: winning the 0→1 change gives this thread sole right to emit. The item
            // goes straight downstream only if demand remains and nothing is queued ahead of it,
            // which keeps items in order.
            if (compareAndSet(0, 1)) {
                long e = emitted;
                if (requested.get() != e) {
                    SimpleQueue<T> q = queue;
                    if (q == null || q.isEmpty()) {
                        emitted = e + 1;
                        downstream.onNext(t);
                        int r = index + 1;
                        if (r == limit) {
                            index = 0;
                            upstream.get().request(r);
                        } else {
                            index = r;
                        }
                        // A nonzero result means other signals arrived while emitting, so
                        // drainLoop must handle them before releasing the counter.
                        if (decrementAndGet() == 0) {
                            return;
                        }

                        drainLoop();
                    } else {
                        q.offer(t);
                        if (decrementAndGet() == 0) {
                            return;
                        }
    
                        drainLoop();
                    }
                } else {
                    SimpleQueue<T> q = getOrCreateQueue();
                    
                    q.offer(t);
                    
                    if (decrementAndGet() == 0) {
                        return;
                    }

                    drainLoop();
                }
            } else {
                // Another thread is draining. The item is queued and the counter incremented so
                // that thread runs another pass. If the counter was zero, that drain has just
                // finished and this thread drains instead.
                SimpleQueue<T> q = getOrCreateQueue();
                
                q.offer(t);
                
                if (getAndIncrement() != 0) {
                    return;
                }

                drainLoop();
            }
		}
		
		@Override
		public void onError(Throwable t) {
			// If addThrowable rejects the error, it goes to RxJavaPlugins.onError and is not
			// dropped.
			if (ExceptionHelper.addThrowable(errors, t)) {
				DisposableHelper.dispose(otherObserver);
				drain();
			} else {
				RxJavaPlugins.onError(t);
			}
		}
		
		@Override
		public void onComplete() {
			done = true;
			drain();
		}
		
		@Override
		public void request(long n) {
			BackpressureHelper.a(requested, n);
			// drain then emits whatever the new demand allows.
			drain();
		}
		
		@Override
		public void cancel() {
			cancelled = true;
			SubscriptionHelper.cancel(upstream);
			DisposableHelper.dispose(otherObserver);
			// Clears the buffers only when no drain is running. Otherwise the running loop sees
			// cancelled and clears them. The counter is left raised, so later signals never start
			// another drain.
			if (getAndIncrement() == 0) {
				queue = null;
				item = null;
			}
		}
		
		/**
		 * Emits at once when this thread takes the counter and demand exists, then marks
		 * STATE_DONE. Otherwise it parks the value in item for drainLoop.
		 */
		public void otherSuccess(T value) {
			if (compareAndSet(0, 1)) {
				long e = emitted;
				if (requested.get() != e) {
					emitted = e + 1;
					downstream.onNext(value);
					state = STATE_DONE;
				} else {
					item = value;
					state = STATE_HAS_VALUE;
					if (decrementAndGet() == 0) {
						return;
					}
				}
			} else {
				item = value;
				state = STATE_HAS_VALUE;
				if (getAndIncrement() != 0) {
					return;
				}
			}
			// Every path that reaches here holds the counter, and drainLoop's starting missed = 1
			// releases this thread's increment.
			drainLoop();
		}
		
		public void otherError(Throwable error) {
			if (ExceptionHelper.addThrowable(errors, error)) {
				SubscriptionHelper.cancel(upstream);
				drain();
			} else {
				RxJavaPlugins.onError(error);
			}
		}

		public void otherComplete() {
			state = STATE_DONE;
			drain();
		}
		
		public void drain() {
			if (getAndIncrement() == 0) {
				drainLoop();
			}
		}
		
		public void drainLoop() {
			// missed is the number of increments this pass accounts for. addAndGet(-missed) leaves
			// the loop only when nothing arrived during the pass.
			int missed = 1;
			Subscriber<? super T> a = downstream;
			// Local copies of emitted and index are written back before the counter is released.
			long e = emitted;
            
            int ind = index;
            int lim = limit;
			
			for (;;) {
				
				long r = requested.get();
				
				while (e != r) {
					if (cancelled) {
						item = null;
						queue = null;
						return;
					}
					
					if (errors.get() != null) {
						item = null;
						queue = null;
						ErrorTerminator.terminate(errors, errors, a);
						return;
					}
					
					int s = state;
					// A parked Maybe value is emitted before any queued upstream item.
					if (s == STATE_HAS_VALUE) {
						T v = item;
						item = null;
						state = STATE_DONE;
						a.onNext(v);
						e++;
						continue;
					}
					
					boolean d = done;
					SimplePlainQueue<T> q = queue;
					T v = q != null ? q.poll() : null;
					boolean empty = v == null;
					
					// Completion needs all three: upstream done, queue empty and the Maybe
					// finished.
					if (d && empty && s == STATE_DONE) {
						queue = null;
						a.onComplete();
						return;
					}
					
					if (empty) {
						break;
					}

					a.onNext(v);

                    e++;
                    // After every limit items taken from the queue, the same number is requested
                    // from upstream.
                    if (++ind == lim) {
                        ind = 0;
                        upstream.get().request(lim);
                    }
				}
				
				// With demand used up, the cancel, error and completion checks still run, so
				// termination does not wait for the next request.
				if (e == r) {
					if (cancelled) {
						item = null;
						queue = null;
						return;
					}
					
					if (errors.get() != null) {
						item = null;
						queue = null;
						ErrorTerminator.terminate(errors, errors, a);
						return;
					}
					
					boolean d = done;
					SimpleQueue<T> q = queue;
                    boolean empty = q == null || q.isEmpty();
					
					if (d && empty && state == STATE_DONE) {
						queue = null;
						a.onComplete();
						return;
					}
				}
				
				emitted = e;
                index = ind;
				missed = addAndGet(-missed);
				if (missed == 0) {
					break;
				}
			}
		}
		
		public SimplePlainQueue<T> getOrCreateQueue() {
			SimplePlainQueue<T> q = queue;
			if (q == null) {
				// A single-producer queue is enough because only the upstream onNext path offers
				// to it, and only the counter holder polls it. Its capacity matches the items
				// requested upfront.
				q = new SpscArrayQueue<T>(Flowable.bufferSize());
				queue = q;
			}
			return q;
		}
		
		/**
		 * Passes the Maybe's signals to the parent. As an AtomicReference it holds the Maybe's
		 * Disposable, which the parent disposes through DisposableHelper.
		 */
		public static final class OtherObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>{
			
			public static final long serialVersionUID = -2935427570954647017L;

			public final MainSubscriber<T> parent;
			
			public OtherObserver(MainSubscriber<T> parent) {
				this.parent = parent;
			}
			
			@Override
			public void onSubscribe(Disposable d) {
				DisposableHelper.f(this, d);
			}
			
			@Override
			public void onSuccess(T value) {
				parent.otherSuccess(value);
			}
			
			@Override
			public void onError(Throwable e) {
				parent.otherError(e);
			}
			
			@Override
			public void onComplete() {
				parent.otherComplete();
			}

		}
	}
}
