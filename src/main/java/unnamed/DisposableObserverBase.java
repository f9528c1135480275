/*
 * Observer base that keeps its single upstream Disposable in an atomic reference, accepts it only
 * once through setOnce, and runs onStart only after that first set succeeds; dispose and
 * isDisposed both act on the same reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableObserverBase<T> implements Observer3<T> ,Disposable {
    public final AtomicReference<Disposable> upstreamDisposable = new AtomicReference<Disposable>();

    /**
     * Hook run after the upstream is accepted; it does nothing by default.
     */
    public void onStart() {
    }

    @Override
    public final void onSubscribe(@NonNullParam Disposable d) {
        if (OnceHelper.setOnce(upstreamDisposable, d, getClass())) {
            onStart();
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstreamDisposable);
    }

    @Override
    public final boolean isDisposed() {
        return upstreamDisposable.get() == DisposableHelper.DISPOSED;
    }
}
