/*
 * Runs the create-guest-phone request as one suspend call and reports each outcome through the
 * callbacks. onStart runs first. GraphQL errors go to onGraphQLErrors and skip both saving and
 * onSuccess. Otherwise onSuccess receives the response data, and exceptions go to onException.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import unnamed.RequestHelper
import unnamed.getGuestId

private class CreateGuestPhoneFlow(
    val onStart: suspend () -> Unit,
    val model: MobileScreenViewModel,
    val phone: GuestPhone,
    val token: String,
    val onException: suspend (Exception) -> Unit,
    val onComplete: suspend () -> Unit,
    val onGraphQLErrors: suspend (List<GraphQLErrors>?) -> Unit,
    val onSuccess: suspend (CreateGuestPhoneData?) -> Unit,
) {
    suspend operator fun invoke() {
        onStart()
        try {
            val resp = model.scope.createGuestPhone2(getGuestId(model.ioDispatcher), phone, token)
            if (RequestHelper.hasGraphQLErrors(resp)) {
                onGraphQLErrors(resp.body()?.errors)
                return
            }
            val data = resp.body()
            // A missing body also passes this check, but the let below then finds no list to save.
            if (data?.data?.createGuestPhone?.error == null) {
                data?.data?.createGuestPhone?.data?.let {
                    model.savePhoneList(it)
                }
            }
            onSuccess.invoke(data?.data)
        } catch (e: Exception) {
            onException(e)
        } finally {
            // Runs after the GraphQL early return and after onException, so it follows onStart on
            // every path once the request starts.
            onComplete()
        }
    }
}
