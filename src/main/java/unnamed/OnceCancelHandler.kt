/*
 * Wraps a handler so repeated or concurrent invoke calls run it at most once, using an atomic
 * compare-and-set from 0 to 1.
 */
package unnamed

import kotlinx.atomicfu.atomic

internal class OnceCancelHandler(
  @JvmField val handler: (Throwable?) -> Unit
) : CancellableHandle() {
  override val isOneShot: Boolean get() = true
  private val _invoked = atomic(0)
  override fun invoke(cause: Throwable?) {
    if (_invoked.compareAndSet(0, 1)) {
      handler.invoke(cause)
    }
  }
}
