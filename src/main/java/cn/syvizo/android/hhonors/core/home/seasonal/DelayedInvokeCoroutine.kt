/*
 * Suspending wrapper that calls the stored action once per run call.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

class DelayedInvokeCoroutine(
    private val action: () -> Unit
) {
  suspend fun run() {
    action.invoke()
  }
}
