/*
 * Starts block in a new coroutine backed by a fresh Channel and returns that coroutine, after
 * merging the given context into the scope's own.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.newCoroutineContext

fun <E> CoroutineScope.produceChannel(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    start: StartMode = StartMode.DEFAULT,
    onCompletion: ((cause: Throwable?) -> Unit)? = null,
    block: suspend ChannelScope<E>.() -> Unit
): SelectResult<E> {
    val newContext = newCoroutineContext(context)
    // A capacity of 0 makes a rendezvous channel, where each send waits for a matching receive.
    val channel = Channel<E>(capacity)
    val coroutine =
        if (start.isLazy) SelectSendChannel(newContext, channel, block)
        else SelectReceiveChannel(newContext, channel, active = true)
    if (onCompletion != null) coroutine.invokeOnClose(onCompletion)
    start(block, receiver = coroutine, completion = coroutine)
    return coroutine
}
