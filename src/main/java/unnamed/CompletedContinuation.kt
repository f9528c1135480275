/*
 * Holds a continuation's result with optional cancellation callbacks, an idempotent-resume token
 * and a cancellation cause. isCancelled is derived from the cause, and invokeHandlers hands each
 * present callback to a CancellableContinuationHandle. equals, hashCode and toString are written
 * out field by field, over all five fields.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal data class CompletedContinuation<R>(
    @JvmField val result: R,
    @JvmField val cancelHandler: ContinuationCallback? = null,
    @JvmField val onCancellation: ((cause: Throwable, result: R, context: CoroutineContext) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /**
     * True only when a cancellation cause has been stored.
     */
    val isCancelled: Boolean get() = cancelCause != null

    /**
     * cancelHandler runs before onCancellation, each only when non-null, and onCancellation also
     * receives the stored result.
     */
    fun invokeHandlers(continuation: CancellableContinuationHandle<*>, cause: Throwable) {
        cancelHandler?.let { continuation.callCancelHandler(it, cause) }
        onCancellation?.let { continuation.callOnCancellation(it, cause, result) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedContinuation<*>) return false
        if (result != other.result) return false
        if (cancelHandler != other.cancelHandler) return false
        if (onCancellation != other.onCancellation) return false
        if (idempotentResume != other.idempotentResume) return false
        if (cancelCause != other.cancelCause) return false
        return true
    }

    /**
     * Folds each field in with multiplier 31, a null field adding 0. With every field null the
     * hash is 0.
     */
    override fun hashCode(): Int {
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + (cancelHandler?.hashCode() ?: 0)
        result1 = 31 * result1 + (onCancellation?.hashCode() ?: 0)
        result1 = 31 * result1 + (idempotentResume?.hashCode() ?: 0)
        result1 = 31 * result1 + (cancelCause?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String =
        "CompletedContinuation(result=$result, cancelHandler=$cancelHandler, onCancellation=$onCancellation, " +
            "idempotentResume=$idempotentResume, cancelCause=$cancelCause)"
}
