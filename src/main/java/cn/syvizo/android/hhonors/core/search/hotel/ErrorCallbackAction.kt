package cn.syvizo.android.hhonors.core.search.hotel

/**
 * Error callback for hotel detail loading.
 */
internal class ErrorCallbackAction(
    private val onError: () -> Unit,
) {
    /**
     * The exception is dropped, so onError gets no detail about the failure.
     */
    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") exception: Exception) {
        onError()
    }
}
