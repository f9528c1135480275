package unnamed

import okhttp3.ExperimentalOkHttpApi

/**
 * Only dispatch must be implemented. peek defaults to an IDLE response and shutdown to a no-op.
 */
@ExperimentalOkHttpApi
abstract class RequestDispatcher {

    /**
     * Returns the response for [request].
     *
     * @throws InterruptedException if this thread is interrupted.
     */
    @Throws(InterruptedException::class)
    abstract fun dispatch(request: RequestData): DispatchResponse

    /** Returns an idle response unless overridden. */
    open fun peek() =
        DispatchResponse(result = ResponseStatus.IDLE)

    /** Does nothing unless overridden. */
    open fun shutdown() {}
}
