/*
 * Turns a result-or-error callback into a coroutine resume: apply forwards to complete, which
 * resumes the held continuation with a success or an unwrapped failure.
 */
package unnamed

import java.util.concurrent.CompletionException
import java.util.function.BiFunction
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException
import kotlin.jvm.JvmField

class ContinuationCompleter<T>(
    @JvmField
    @Volatile
    var cont: Continuation<T>?,
) : BiFunction<T?, Throwable?, Unit> {

    fun complete(result: T?, exception: Throwable?) {
        val continuation = cont ?: return // nothing left to resume

        if (exception == null) {
            // A null exception counts as success, so a null result is cast to T unchecked.
            @Suppress("UNCHECKED_CAST")
            continuation.resumeWith(Result.success(result as T))
        } else {
            // report the cause of a CompletionException rather than the wrapper
            val failure = (exception as? CompletionException)?.cause ?: exception
            continuation.resumeWithException(failure)
        }
    }

    override fun apply(t: T?, u: Throwable?) {
        complete(t, u)
    }
}
