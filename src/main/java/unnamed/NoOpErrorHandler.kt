/*
 * Implements ErrorHandler with all three handlers returning Unit and doing nothing with what they
 * are given.
 */
package unnamed

internal object NoOpErrorHandler : ErrorHandler {
    override fun handleException(exc: Throwable, details: String, severity: ErrorSeverity) = Unit
    override fun handleThrowable(exc: Throwable, details: String, severity: ErrorSeverity) = Unit
    override fun handleApiError(api: String, details: String, severity: ErrorSeverity) = Unit
}
