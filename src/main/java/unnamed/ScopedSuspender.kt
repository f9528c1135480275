/*
 * Runs a computation for a suspended caller and delivers its outcome through the caller's
 * intercepted continuation. awaitResult starts computeResult undispatched on the current thread,
 * resumes with its value or thrown error, and returns whatever the continuation holds at that
 * point.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

@PublishedApi
internal class ScopedSuspender<R>(uCont: Continuation<R>): SuspendingComputation<R>(uCont.context) {
    val continuation = ContinuationCallback(uCont.intercepted(), 1)

    @PublishedApi
    fun resumeWithFailure(exception: Throwable) = continuation.resumeWith(Result.failure(exception))

    @PublishedApi
    fun awaitResult(): Any? {
        // Nothing is launched when the continuation is already completed, such as after
        // resumeWithFailure.
        if(continuation.isCompleted) return continuation.result()
        // Runs the computation on the current thread and hands its outcome to the continuation.
        scopeOf(context).launch(start = CoroutineStartMode.UNDISPATCHED) {
            val result = try { computeResult() }
                catch(error: Throwable) { resumeExceptionInContext(continuation, error); return@launch }
            resumeInContext(continuation, result)
        }
        return continuation.result()
    }
}
