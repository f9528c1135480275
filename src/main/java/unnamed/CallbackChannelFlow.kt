/*
 * Wraps ChannelFlowBuilder so that the producer block must leave its ProducerScope closed when it
 * returns. Fusion calls create to rebuild the flow with a new context, capacity or overflow
 * policy. collectTo runs the block and then checks the scope.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private class CallbackChannelFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBuilder<T>(block, context, capacity, onBufferOverflow) {

    /**
     * The rebuilt flow keeps the same block, so fused flows still run the closed-scope check.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<T> =
        CallbackChannelFlow(block, context, capacity, onBufferOverflow)

    /**
     * super.collectTo runs the block to completion before the check below.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        super.collectTo(scope)
        if (scope.isClosedForSend) {
            // The block must have closed the scope before returning, normally through awaitClose.
            return
        }
        // Reached only when the block returned with the scope still open. error throws
        // IllegalStateException, which fails the collection.
        error("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                "See callbackFlow API documentation for the details.")
    }
}
