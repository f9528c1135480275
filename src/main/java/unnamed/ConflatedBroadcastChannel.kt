package unnamed

import java.util.concurrent.CancellationException

/**
 * Broadcasts the most recently sent element to all [openSubscription] subscribers.
 */
@ObsoleteChannelApi
@Deprecated(message = "ConflatedBroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported",
    level = DeprecationLevel.ERROR)
/**
 * Every operation delegates to broadcast, so this class keeps no state of its own.
 */
public class ConflatedBroadcastChannel<E>
public constructor(
    // -1 selects the conflated capacity
    private val broadcast: BroadcastChannelImpl<E> = BroadcastChannelImpl(-1)
) : BroadcastSendChannel<E> {
    /**
     * Creates an instance of [ConflatedBroadcastChannel] holding [value] as its first element.
     */
    public constructor(value: E) : this() { trySend(value) }

    public override suspend fun send(element: E): Unit = broadcast.send(element)
    /** @suppress */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Binary compatibility only")
    public override fun cancelCompat(cause: Throwable?): Boolean = broadcast.cancelImpl(cause)
    /**
     * The handler is registered on the delegate, so it fires when broadcast closes.
     */
    public override fun invokeOnClose(handler: (cause: Throwable?) -> Unit) = broadcast.invokeOnClose(handler)
    /** @suppress */
    @Suppress("DEPRECATION_ERROR")
    @Deprecated(
        message = "Deprecated in the favour of 'trySend' method",
        replaceWith = ReplaceWith("trySend(element).isSuccess"),
        level = DeprecationLevel.ERROR)
    public override fun offer(element: E): Boolean = broadcast.offer(element)
    public override fun trySend(element: E): ChannelResult<Unit> = broadcast.trySend(element)
    public override val isClosedForSend: Boolean get() = broadcast.isClosedForSend
    public override val onSend: SelectClause2<E, SendChannel<E>> get() = broadcast.onSend

    /**
     * Returns the latest broadcasted value or `null`.
     */
    public fun valueOrNull(): E? = broadcast.valueOrNull()

    /**
     * Returns the latest broadcasted value.
     */
    public fun valueOrThrow(): E = broadcast.valueOrThrow()

    /**
     * Closes this channel with an optional exceptional [cause].
     */
    public override fun close(cause: Throwable?): Boolean {
        val me = broadcast
        // This is the same as broadcast.close(cause). A null cause closes normally, and the
        // delegate's result is returned.
        return cause.let(me::close)
    }
    public override fun cancel(cause: CancellationException?) {
        // Goes through cancelImpl, the same path as cancelCompat.
        broadcast.cancelImpl(cause)
    }
    /**
     * Each call opens a separate subscription on the delegate.
     */
    public override fun openSubscription(): SuspendFlowSource<E> = broadcast.openSubscription()
}
