/*
 * Cancellation state for a continuation that can be resumed at most once. With no cause given, a
 * CancellationException naming the continuation is used.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

class CancellableResumeState(
    continuation: Continuation<*>,
    cause: Throwable?,
    handled: Boolean
) : CancellableState(
    cause ?: CancellationException("Continuation $continuation was cancelled normally"),
    handled
) {
    companion object {
        private val RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CancellableResumeState::class.java, "_resumed\$volatile")
    }

    // Looked up by name through RESUMED_UPDATER; 0 until resumed, then 1.
    @Volatile
    private var `_resumed$volatile`: Int = 0

    /**
     * Only the first caller moves the flag from 0 to 1 and gets true; every later call returns
     * false.
     */
    fun tryResume(): Boolean = RESUMED_UPDATER.compareAndSet(this, 0, 1)
}
