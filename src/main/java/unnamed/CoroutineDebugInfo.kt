/*
 * Serializable snapshot of a coroutine's debug state, made at construction. The id, interceptor
 * and name come from its context, and the state, last thread, stack trace and sequence number come
 * from the DebugCoroutineSource.
 */
package unnamed

import java.io.Serializable
import kotlin.PublishedApi
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class CoroutineDebugInfo(
    source: DebugCoroutineSource,
    context: CoroutineContext
) : Serializable {
    val coroutineId = context[CoroutineId]?.id
    val interceptor = context[ContinuationInterceptor]?.toString()
    val name = context[CoroutineName]?.name
    val state = source._state
    val threadState = source.lastObservedThread?.state?.toString()
    val threadName = source.lastObservedThread?.name
    val stackTrace = source.stackTrace()
    val sequenceNumber = source.sequenceNumber
}
