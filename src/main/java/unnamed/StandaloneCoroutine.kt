/*
 * A lazily started coroutine: its body is wrapped in an unintercepted continuation at
 * construction, with this object as receiver and completion, and runs only once onStart starts it
 * cancellably.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class LazyStandaloneCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
) : StandaloneCoroutine(parentContext, true, false) {
    @JvmField
    val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(receiver = this, completion = this)

    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }
}
