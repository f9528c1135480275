/*
 * Runs one two-factor code request through caller-supplied callbacks: loading is shown,
 * createGuest2FATotp is called on the model's scope, and the response goes to onError with its
 * error list when it carries GraphQL errors, otherwise to onResult with its data. Either callback
 * may receive null when the response body is absent.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuest2FATotpMutationData
import cn.syvizo.android.hhonors.core.bean.profile.Guest2FADeliveryMethod
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors

import unnamed.RequestHelper

public suspend inline fun SendTotpCoroutine(
    showLoading: suspend () -> Unit,
    model: SearchReservationScreenViewModel,
    openPropertyID: Int,
    deliveryMethod: Guest2FADeliveryMethod,
    onException: suspend (Exception) -> Unit,
    onFinally: suspend () -> Unit,
    onError: suspend (List<GraphQLErrors>?) -> Unit,
    onResult: suspend (CreateGuest2FATotpMutationData?) -> Unit,
) {
    // Sits outside the try, so a failure here skips onException and onFinally.
    showLoading.invoke()
    try {
        val requestResult = model.scope.createGuest2FATotp(
            openPropertyID,
            deliveryMethod,
        )
        if (RequestHelper.hasGraphQLErrors(requestResult)) {
            onError.invoke(requestResult.body()?.errors)
        } else {
            onResult.invoke(requestResult.body()?.data)
        }
    } catch (e: Exception) {
        onException.invoke(e)
    } finally {
        onFinally.invoke()
    }
}
