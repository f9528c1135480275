package unnamed

import androidx.lifecycle.ViewModel

/**
 * Runs a request of [viewModel] off the main thread: [onSuccess] gets its result, [onFailure] the
 * exception it threw (the GraphQL layer throws on error answers).
 */
object GraphQLErrorChecker {
    fun <T> check(
        viewModel: ViewModel,
        request: suspend () -> T,
        onSuccess: (T) -> Unit,
        onFailure: (Exception) -> Unit,
    ) {
        RequestHelper.launchInViewModel(viewModel, request, onSuccess, onFailure)
    }
}
