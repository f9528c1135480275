package unnamed

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.DeleteGuestEmailData
import cn.syvizo.android.hhonors.core.bean.profile.GuestEmail
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestEmailData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response

/*
 * The signed-in guest's e-mail changes, sent to the API for the stored guest id. A reply that
 * carries the guest's e-mails (no mutation error) is written to this store before the reply is
 * handed on: GraphQL errors to onErrors, else the data to onData.
 */

suspend fun GuestProfileStore.updateGuestEmail(
    input: GuestEmail,
    totp: String?,
    onData: suspend (UpdateGuestEmailData) -> Unit,
    onErrors: suspend (List<GraphQLErrors>) -> Unit,
) = dispatchEmailReply(
    GraphQlQueries.getInstance().updateGuestEmail2(AuthTokenProvider.currentStore().getGuestId(), input, totp),
    { data -> data.updateGuestEmail?.takeIf { it.error == null }?.data },
    onData,
    onErrors,
)

suspend fun GuestProfileStore.createGuestEmail(
    input: GuestEmail,
    totp: String?,
    onData: suspend (CreateGuestEmailData) -> Unit,
    onErrors: suspend (List<GraphQLErrors>) -> Unit,
) = dispatchEmailReply(
    GraphQlQueries.getInstance().createGuestEmail2(AuthTokenProvider.currentStore().getGuestId(), input, totp),
    { data -> data.createGuestEmail?.takeIf { it.error == null }?.data },
    onData,
    onErrors,
)

suspend fun GuestProfileStore.deleteGuestEmail(
    emailId: Int,
    totp: String?,
    onData: suspend (DeleteGuestEmailData) -> Unit,
    onErrors: suspend (List<GraphQLErrors>) -> Unit,
) = dispatchEmailReply(
    GraphQlQueries.getInstance().deleteGuestEmail2(AuthTokenProvider.currentStore().getGuestId(), emailId, totp),
    { data -> data.deleteGuestEmail?.takeIf { it.error == null }?.data },
    onData,
    onErrors,
)

private suspend fun <T> GuestProfileStore.dispatchEmailReply(
    response: Response<GraphQLResData<T>>?,
    emailsOf: (T) -> List<GuestEmail>?,
    onData: suspend (T) -> Unit,
    onErrors: suspend (List<GraphQLErrors>) -> Unit,
) {
    val body = response?.body()
    val errors = body?.errors
    if (!errors.isNullOrEmpty()) {
        onErrors(errors)
        return
    }
    val data = body?.data ?: return
    emailsOf(data)?.let { setEmails(it) }
    onData(data)
}
