/*
 * Acts as a non-cancellable handle that, when notified, reads the job's current state through the
 * shared atomic updater and resumes the wrapped continuation. A CancellableState resumes it with
 * that state's cause as a failure, and any other state resumes it with the unboxed value.
 */
package unnamed

/**
 * Continuation取消桥接器
 */
class ContinuationCancelBridge<T>(
    val continuation: ContinuationCallback<T>
) : CancellableHandle() {

    override fun isCancellable(): Boolean = false

    override fun onCancel(cause: Throwable?) {
        val currentState = jobState()
        val contentState = AtomicsHolder.stateUpdater.get(currentState)

        // 异常完成时以异常恢复，否则以解包后的结果恢复
        when (contentState) {
            is CancellableState -> {
                continuation.resumeWith(Result.failure(contentState.cause))
            }
            else -> {
                // The cast to T is erased at runtime, so a value of the wrong type is not caught
                // here and would only fail where the continuation's receiver uses it.
                @Suppress("UNCHECKED_CAST")
                continuation.resumeWith(Result.success(StateUnwrapper.unbox(contentState) as T))
            }
        }
    }
}
