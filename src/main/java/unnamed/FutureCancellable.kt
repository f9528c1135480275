/*
 * Adapts a Future to CancellableHandle: a cancel with a cause stops it if unfinished, without
 * interrupting.
 */
package unnamed

import java.util.concurrent.Future

class FutureCancellable(
    val future: Future<*>
) : CancellableHandle() {
    override val isCancellable: Boolean
        get() = false

    override fun onCancel(cause: Throwable?) {
        if (cause != null && !future.isDone) future.cancel(false)
    }
}
