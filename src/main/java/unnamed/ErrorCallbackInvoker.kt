/*
 * Wraps an exception callback so it can be called from suspending code.
 */
package unnamed

/**
 * 错误回调调用
 */
internal class ErrorCallbackInvoker(
    private val callback: (Exception) -> Unit
) {
    suspend fun invoke(e: Exception) {
        callback(e)
    }
}
