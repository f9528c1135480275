/*
 * A coroutine whose result is awaited by blocking a given thread. joinBlocking runs on that
 * thread, alternately processing the optional event loop's next event and parking for the time the
 * loop returns, until the coroutine is completed. afterCompletion unparks that thread when
 * completion happens on a different thread. Parking and unparking go through contextHelper when it
 * is non-null, otherwise through LockSupport.
 */
package unnamed

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine that blocks [blockedThread] until it completes, running [eventLoop] meanwhile.
 */
class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    val blockedThread: Thread,
    val eventLoop: EventLoop?
) : AbstractCoroutine<T>(parentContext, true, true) {

    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != blockedThread) {
            contextHelper?.unpark(blockedThread) ?: LockSupport.unpark(blockedThread)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun joinBlocking(): T {
        var parkNanos: Long
        contextHelper?.onBlockStart()
        try {
            eventLoop?.incrementUseCount()
            try {
                while (true) {
                    parkNanos = eventLoop?.processNextEvent() ?: Long.MAX_VALUE
                    // check for completion before parking
                    if (isCompleted) break
                    contextHelper?.parkNanos(this, parkNanos) ?: LockSupport.parkNanos(this, parkNanos)
                    // An interrupt cancels the coroutine but the loop keeps going until
                    // cancellation marks it completed.
                    if (Thread.interrupted()) {
                        cancelCoroutine(InterruptedException())
                    }
                }
            } finally {
                eventLoop?.decrementUseCount()
            }
        } finally {
            contextHelper?.onBlockEnd()
        }
        // now return result
        val state = this.state.unboxState()
        (state as? CompletedExceptionally)?.cause?.let { throw it }
        // A normal completion is cast to T; an exceptional one was rethrown above.
        return state as T
    }
}
