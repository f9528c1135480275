/*
 * Helpers that make CompletableDeferred values, either pending under an optional parent job or
 * already completed, and settle one from a Kotlin Result.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

fun <T> createDeferred(parent: Job? = null): LoginCallback<T> {
    return CompletableDeferred<T>(parent)
}

fun <T> completed(value: T): LoginCallback<T> {
    return CompletableDeferred<T>(null).apply {
        complete(value)
    }
}

fun <T> LoginCallback<T>.completeWith(result: Result<T>): Boolean {
    val throwable = result.exceptionOrNull()
    // A failed Result completes exceptionally; otherwise its value completes normally, and the
    // Boolean from that call is returned.
    return if (throwable != null)
        completeExceptionally(throwable)
    else
        complete(result.getOrNull() as T)
}
