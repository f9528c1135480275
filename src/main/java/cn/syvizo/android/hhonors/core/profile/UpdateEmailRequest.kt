/*
 * Sends the guest-email update for one email item and passes the outcome to the caller's
 * callbacks: GraphQL errors, returned data, exceptions, and a final cleanup step. The returned
 * guest email is saved to the repository only when the response has no GraphQL errors and the
 * update result has no error of its own.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response
import unnamed.RequestHelper
import unnamed.getGuestId

internal suspend inline fun EmailScreenViewModel.updateEmailRequest(
    block: suspend () -> Unit,
    emailItem: EmailScreenViewModel.EmailItem,
    value: String,
    crossinline onError: suspend (e: Exception) -> Unit,
    crossinline onFinally: suspend () -> Unit,
    crossinline onErrors: suspend (errors: List<GraphQLErrors>?) -> Unit,
    crossinline onData: suspend (data: UpdateGuestEmailData?) -> Unit,
) {
    // Runs before the request and outside of the finally handling
    block()
    try {
        try {
            val guestId = getGuestId(ioDispatcher)
            scope.updateGuestEmail2(guestId, emailItem.toGuestEmail(), value)
                .run {
                    // When RequestHelper reports GraphQL errors, only onErrors runs and nothing is
                    // saved.
                    when (RequestHelper.hasGraphQLErrors(this)) {
                        true -> onErrors(body()?.errors)
                        else -> {
                            // onData runs before the save, and it also runs when the update result
                            // carries an error.
                            onData(body()?.data)
                            body()?.data?.updateGuestEmail?.let {
                                when (it.error == null) {
                                    true -> repository.saveGuestEmail(it.data)
                                    else -> {
                                        // update failed.
                                    }
                                }
                            }
                        }
                    }
                }
        } catch (e: Exception) {
            // Also catches exceptions thrown by onErrors, onData or the repository save.
            onError(e)
        }
    } finally {
        // Runs even if onError itself throws.
        onFinally()
    }
}
