/*
 * Exception handler that discards every exception it gets.
 */
package unnamed

class ErrorCallback(): suspend(Exception) -> Unit {
    override suspend fun invoke(e: Exception) { }
}
