/*
 * Runs a suspending block as a coroutine that is created at construction but started only in
 * onStart, with this runner as its scope and completion.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

internal class CoroutineRunner<T>(
  parentContext: CoroutineContext,
  block: suspend CoroutineScope.() -> T
) : AbstractCoroutine<T>(parentContext, initParentJob = true, false) {
  private val continuation = block.createCoroutineUnintercepted(this, this)

  override fun onStart() {
    // Starts the block in a way that can be cancelled.
    continuation.startCancellable(this)
  }
}
