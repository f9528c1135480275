package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the given continuation with [value].
 */
fun ResumableContinuation<Any?>.resumeValue(value: Any?) { resumeInContext(value) }

/**
 * Resumes the given continuation with [exception].
 */
fun ResumableContinuation<*>.resumeException(exception: Throwable) { resumeExceptionInContext(exception) }

/** Resumes through the context's [ResumeInterceptor] when there is one, otherwise directly. */
fun <T> ResumableContinuation<T>.resumeInContext(value: T) {
    // The interceptor is read from the current context on each resume.
    val interceptor = context[ResumeInterceptor.Key]
    if (interceptor != null) {
        dispatchResume(interceptor, value)
    } else {
        resume(value)
    }
}

/** Resumes with [exception] through the context's [ResumeInterceptor] when there is one, otherwise directly. */
fun ResumableContinuation<*>.resumeExceptionInContext(exception: Throwable) {
    val interceptor = context[ResumeInterceptor.Key]
    if (interceptor != null) {
        dispatchResumeException(interceptor, exception)
    } else {
        resumeWithException(exception)
    }
}

@PublishedApi
internal suspend inline fun <R> buildSuspending(crossinline builder: SuspendScope<R>.() -> Unit): R =
    suspendCoroutineUninterceptedOrReturn { cont ->
        val scope = SuspendBuilder(cont)
        // An exception from builder completes the scope as a failure instead of escaping the
        // suspend block.
        try {
            builder(scope)
        } catch (e: Throwable) {
            scope.resumeWithFailure(e)
        }
        // The block's value is what the call returns: a result, or COROUTINE_SUSPENDED to suspend.
        scope.awaitResult()
    }

@PublishedApi
internal suspend inline fun <R> buildSuspendingScope(crossinline builder: SuspendScope<R>.() -> Unit): R =
    suspendCoroutineUninterceptedOrReturn { cont ->
        val scope = ScopedSuspender(cont)
        try {
            builder(scope)
        } catch (e: Throwable) {
            scope.resumeWithFailure(e)
        }
        scope.awaitResult()
    }
