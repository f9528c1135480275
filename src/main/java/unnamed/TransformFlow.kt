/*
 * A flow operator that pairs the transform lambda with a TransformCollector, so each new upstream
 * value cancels the transform that is still running. Results pass through the ChannelFlow buffer
 * set by capacity and onBufferOverflow.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal class TransformFlow<T, R>(val transform: suspend FlowCollector<R>.(value: T) -> Unit,
                          flow: Flow<T>,
                          context: CoroutineContext = EmptyCoroutineContext,
                          capacity: Int = Channel.BUFFERED,
                          onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {

    /**
     * Rebuilds the operator with the same transform and upstream when fusion changes the context,
     * capacity or overflow.
     */
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<R> = TransformFlow(transform, flow, context, capacity, onBufferOverflow)

    /**
     * coroutineScope makes each launched transform a child, so collection returns only after the
     * last transform finishes, and a failure in one transform cancels the rest.
     */
    override suspend fun flowCollect(collector: FlowCollector<R>) = coroutineScope { flow.collect(TransformCollector(this, this@TransformFlow, collector)) }
}
