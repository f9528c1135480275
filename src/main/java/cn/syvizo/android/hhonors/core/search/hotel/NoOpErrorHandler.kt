package cn.syvizo.android.hhonors.core.search.hotel

/**
 * Error callback that ignores the error.
 */
internal class NoOpErrorHandler {
    /**
     * The exception is swallowed, so the caller gets no sign of failure.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") exception: Exception) {
        // Errors are ignored
    }
}
