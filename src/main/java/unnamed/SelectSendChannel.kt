/*
 * A channel whose producer block is built as a coroutine but not run until the channel is used.
 * send, trySend, offer and close call start() before doing their base work, and a select send
 * registration calls onStart() before registering, so the block is running when elements or a
 * close arrive.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class SelectSendChannel<E>(
    parentContext: CoroutineContext,
    channel: Holder<E>,
    block: suspend ChannelScope<E>.() -> Unit
) : AbstractChannel<E>(parentContext, channel, false) {

    /**
     * The block gets this channel both as its receiver scope and as the completion told when it
     * ends.
     */
    private var continuation: Continuation<Unit> =
        block.createCoroutineUnintercepted(this, this)

    // The lazily created coroutine is started before the send clause is registered
    private fun onSendRegFunction(select: SelectInstance<*>, element: Any?) {
        onStart()
        CoroutineHooks.current().sendRegistration().invoke(this, select, element)
    }

    override fun close(cause: Throwable?): Boolean {
        // The base close result is kept and returned unchanged; start() then runs, so the producer
        // also starts when the channel is closed before any send.
        val alreadyClosed = super.close(cause)
        start()
        return alreadyClosed
    }

    override suspend fun send(element: E) {
        start()
        super.send(element)
    }

    @Suppress("UNCHECKED_CAST")
    override val onSend: SelectBuilder<E, SelectResult<E>>
        get() {
            // Each read builds a new clause. The unchecked cast lets the member reference be
            // passed as an untyped three-argument function.
            return SelectClauseImpl(
                this,
                SelectSendChannel<*>::onSendRegFunction as Function3<Any, SelectInstance<*>, Any?, Unit>,
                CoroutineHooks.current().emptyHooking()
            )
        }

    override fun onStart() {
        // Starts the stored coroutine through a cancellable start, passing this channel.
        continuation.startCoroutineCancellable(this)
    }

    override fun trySend(element: E): Any {
        start()
        return super.trySend(element)
    }

    @Suppress("DEPRECATION_ERROR")
    @Deprecated(
        "Deprecated in the favour of 'trySend' method",
        ReplaceWith("trySend(element).isSuccess"),
        DeprecationLevel.ERROR
    )
    override fun offer(element: E): Boolean {
        start()
        return super.offer(element)
    }
}
