/*
 * Builds broadcast channels fed by a coroutine, both marked deprecated at error level so new calls
 * do not compile. broadcastImpl derives the context, creates the channel, wraps both in a lazy or
 * an eager coroutine, attaches the completion callback and starts it. broadcast runs broadcastImpl
 * in a scope of its own and forwards the source's elements into the channel.
 */
package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.CoroutineExceptionHandler

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported"
)
@ObsoleteCoroutinesApi
fun <E> CoroutineScope.broadcastImpl(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 1,
    start: StartMode = StartMode.LAZY,
    onCompletion: Function1<Throwable?, Unit>? = null,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): BroadcastChannel<E> {
    val newContext = CoroutineContextUtil.newCoroutineContext(this, context)
    val currentChannel = ChannelFactory.create<E>(capacity)

    // Only the lazy coroutine receives the block so it can run it later; the eager one is created
    // active.
    val coroutine = if (start.isLazy) {
        LazyBroadcastCoroutine(newContext, currentChannel, block)
    } else {
        BroadcastCoroutine(newContext, currentChannel, true)
    }

    if (onCompletion != null) coroutine.invokeOnCompletion(onCompletion)
    // The coroutine serves as both receiver and completion of the block.
    start.invoke(block, coroutine, coroutine)

    return coroutine
}

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "BroadcastChannel is deprecated in the favour of SharedFlow and is no longer supported"
)
@ObsoleteCoroutinesApi
@Suppress("DEPRECATION_ERROR")
fun <E> SuspendFlowSource<E>.broadcast(
    capacity: Int = 1,
    start: StartMode = StartMode.LAZY
): BroadcastChannel<E> {
    return CoroutineScopeFactory.plus(
        CoroutineScopeFactory.plus(ApplicationScope.Dispatcher, Job()),
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
            CoroutineExceptionHandler {
            // This handler does nothing; the completion cause goes to ExceptionHandling.handle
            // through onCompletion below.
            override fun handleException(context: CoroutineContext, exception: Throwable) {}
        }
    ).broadcastImpl(
        capacity = capacity,
        start = start,
        onCompletion = { ExceptionHandling.handle(this@broadcast, it) },
    ) {
        // Elements are sent in source order; when the source ends, the producer block returns.
        for (s in this@broadcast) send(s)
    }
}
