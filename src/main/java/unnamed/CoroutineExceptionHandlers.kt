/*
 * Loads the coroutine exception handlers registered through ServiceLoader once, checks that a
 * given handler is among them, and passes a throwable to the current thread's uncaught-exception
 * handler.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.ServiceLoader

internal object CoroutineExceptionHandlers {
    val handlers: Collection<CoroutineExceptionHandler> = ServiceLoader.load(
        CoroutineExceptionHandler::class.java,
        CoroutineExceptionHandler::class.java.classLoader
    ).asSequence().toList()

    fun requireRegistered(callback: CoroutineExceptionHandler) {
        // Compares against the list loaded once at startup, so a handler created elsewhere fails
        // with IllegalArgumentException.
        require(handlers.contains(callback)) {
            "Exception handler was not found via a ServiceLoader"
        }
    }

    fun reportToUncaughtHandler(exception: Throwable) {
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler.uncaughtException(thread, exception)
    }
}
