/*
 * Runs one guest phone update request and routes its outcome to the given callbacks. block runs
 * first, outside the try, so an exception from it reaches no handler, not even onFinally. When the
 * checker finds no errors, the response data goes to onSuccess; otherwise the body's errors go to
 * onErrors. Any Exception from the request or the success path goes to onException, and onFinally
 * runs last in every case once the try is entered.
 */
package cn.syvizo.android.hhonors.core.profile

import cn.syvizo.android.hhonors.core.bean.profile.GuestPhone
import cn.syvizo.android.hhonors.core.bean.profile.UpdateGuestPhoneData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import kotlinx.coroutines.CoroutineScope
import unnamed.GuestUtils
import unnamed.ResponseChecker

class UpdatePhoneRequestLambda(
    private val block: suspend () -> Unit,
    private val model: MobileScreenViewModel,
    private val phone: GuestPhone,
    private val phoneNumber: String,
    private val onException: suspend (Exception?) -> Unit,
    private val onFinally: suspend () -> Unit,
    private val onErrors: suspend (List<GraphQLErrors>?) -> Unit,
    private val onSuccess: suspend (UpdateGuestPhoneData?) -> Unit
) {

    suspend fun invoke(scope: CoroutineScope) {
        block.invoke()
        try {
            // The guest id comes from GuestUtils given the model's ioDispatcher, and the request
            // goes through model.scope, not the scope argument.
            val response = model.scope.updateGuestPhone2(GuestUtils.getGuestId(model.ioDispatcher), phone, phoneNumber)
            if (!ResponseChecker.instance.hasErrors(response)) {
                val body = response.body()
                val updateGuestPhone = body?.data?.updateGuestPhone
                // The returned phones are stored only when the update reported no error.
                if (updateGuestPhone?.error == null) {
                    val data2 = updateGuestPhone?.data
                    if (data2 != null) {
                        model.updateGuestPhones(data2)
                    }
                }
                val body2 = response.body()

                // onSuccess runs even when updateGuestPhone carried an error. In that case only
                // the storing of the phones is skipped.
                onSuccess.invoke(body2?.data)
            } else {
                onErrors.invoke(response.body()?.errors)
            }
        } catch (e: Exception) {
            onException.invoke(e)
        } finally {
            onFinally.invoke()
        }
    }
}
