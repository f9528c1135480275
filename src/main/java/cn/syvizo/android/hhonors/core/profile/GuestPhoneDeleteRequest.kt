/*
 * Sends a delete-guest-phone request for one entry and reports through the passed callbacks:
 * onBefore first, then onGraphQLErrors or onSuccess, onError for any other exception, and
 * onFinally last.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.CacheStore
import unnamed.RequestExecutor
import kotlin.coroutines.cancellation.CancellationException

suspend fun MobileScreenViewModel.GuestPhoneDeleteRequest(
    index: Int,
    removeLabel: String?,
    onBefore: suspend () -> Unit,
    onError: suspend (Exception) -> Unit,
    onGraphQLErrors: suspend (List<GraphQLErrors>?) -> Unit,
    onSuccess: suspend (DeleteGuestPhoneData?) -> Unit,
    onFinally: suspend () -> Unit,
) {
    onBefore()
    try {
        val response = scope.deleteGuestPhone2(
            CacheStore.getGuestId(ioDispatcher), index, removeLabel,
        )
        if (RequestExecutor.hasGraphQLErrors(response)) {
            onGraphQLErrors(response.body()?.errors)
        } else {
            // Phones go to patchGuestPhones only when the delete result has no error, but
            // onSuccess still gets the data either way, so it can read that error.
            if (response.body()?.data?.deleteGuestPhone?.error == null) {
                response.body()?.data?.deleteGuestPhone?.data?.also { phones ->
                    patchGuestPhones(phones)
                }
            }
            onSuccess(response.body()?.data)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of reaching onError, and
        // onFinally still runs.
        throw e
    } catch (e: Exception) {
        onError(e)
    } finally {
        onFinally()
    }
}
