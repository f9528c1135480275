/*
 * Passes an upstream flow through unchanged while carrying context, capacity and overflow
 * settings. i rebuilds the wrapper around the same upstream with new settings, j returns the
 * upstream, and r collects it directly into the collector.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow

class BufferedFlow<T>(
  flow: Flow<T>,
  context: CoroutineContext = EmptyCoroutineContext,
  capacity: Int = -3,
  onBufferOverflow: eg1 = eg1.SUSPEND
) : FlowOperatorBase<T, T>(flow, context, capacity, onBufferOverflow) {
  override fun i(
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: eg1
  ): zu1<T> = BufferedFlow(flow, context, capacity, onBufferOverflow)

  override fun j(): Flow<T> = flow

  override suspend fun r(collector: rl5<T>) {
    flow.collect(collector)
  }
}
