/*
 * Passes a coroutine exception to each registered handler in turn and stops as soon as one throws
 * ExceptionSuccessfullyProcessed. A handler that fails in any other way has its failure combined
 * with the exception and reported, and the loop goes on. If no handler claims it, the exception
 * gets the coroutine context attached as a suppressed diagnostic and goes to the uncaught handler.
 */
@file:JvmName("ExceptionHandlers")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.handlerException
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed

internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // use additional extension handlers
    for (handler in CoroutineExceptionHandlers.handlers) {
        try {
            handler.handleException(context, exception)
        } catch (processed: ExceptionSuccessfullyProcessed) {
            // Returning here also skips the final report below, so a handler that claims the
            // exception is its last stop.
            return
        } catch (t: Throwable) {
            val cause = handlerException(exception, t)
            CoroutineExceptionHandlers.reportToUncaughtHandler(cause)
        }
    }
    try {
        // Any failure while attaching the diagnostic is swallowed so that the report below still
        // runs.
        exception.addSuppressed(DiagnosticCoroutineContextException(context))
    } catch (e: Throwable) {
    }
    CoroutineExceptionHandlers.reportToUncaughtHandler(exception)
}
