package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source only after the other SingleSource succeeded and relays the source's
 * value or error; an error of the other one is relayed instead.
 *
 * @param <T> the value type received and emitted by the downstream of this operator
 * @param <U> the ignored value type of the other SingleSource
 */
public final class SingleAndThenSingle<T, U> extends Single<T> {

	public final Publisher<U> other;

	public final Publisher<T> source;

	public SingleAndThenSingle(Publisher<T> source, Publisher<U> other) {
		this.source = source;
		this.other = other;
	}

	@Override
	public void subscribeActual(final SingleObserver2<? super T> observer) {
		// Only the other source is subscribed now; source waits until other succeeds.
		other.subscribe(new AndThenObserver<>(observer, source));
	}

	public static final class AndThenObserver<T, U> extends AtomicReference<Disposable> 
	implements SingleObserver2<U>, Disposable {

		public static final long serialVersionUID = -8565274649390031272L;

		public final SingleObserver2<? super T> downstream;

		public final Publisher<T> source;

		public AndThenObserver(SingleObserver2<? super T> actual, Publisher<T> source) {
			this.downstream = actual;
			this.source = source;
		}

		@Override
		public void onSubscribe(Disposable d) {
			// Downstream gets onSubscribe only if this is the first Disposable stored.
			if (DisposableHelper.setOnce(this, d)) {
				downstream.onSubscribe(this);
			}
		}

		@Override
		public void dispose() {
			DisposableHelper.dispose(this);
		}

		@Override
		public boolean isDisposed() {
			return DisposableHelper.isDisposed(get());
		}

		@Override
		public void onError(Throwable e) {
			// An error from other is relayed as is, and source is never subscribed.
			downstream.onError(e);
		}

		@Override
		public void onSuccess(U value) {
			// The other's value is discarded; source is subscribed only at this point, with this
			// observer passed along.
			source.subscribe(new ForwardingSingleObserver<T>(this, downstream));
		}

	}
}
