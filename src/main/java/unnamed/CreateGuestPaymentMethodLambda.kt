/*
 * Builds a non-preferred card from the stored names and number, submits it for the guest read from
 * preferences, and routes the response to onErrors or onSuccess. Callbacks run in a fixed order:
 * onStart, then onErrors or onSuccess, then onDone, with onFinally always last. An exception
 * anywhere in between goes to onError and skips the remaining steps before onFinally.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.profile.CreateGuestPaymentMethodData
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import kotlinx.coroutines.withContext

// Creates a guest payment method and reports the outcome through the given callbacks.
class CreateGuestPaymentMethodLambda(
    private val onStart: suspend () -> Unit,
    private val submitter: ReservationPaymentSubmitter,
    private val firstName: String,
    private val lastName: String,
    private val paymentType: String,
    private val cardNumber: String,
    private val onError: suspend (Exception) -> Unit,
    private val onFinally: suspend () -> Unit,
    private val onErrors: suspend (List<GraphQLErrors>?) -> Unit,
    private val onSuccess: suspend (CreateGuestPaymentMethodData?) -> Unit,
    private val onDone: suspend (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        onStart()
        try {
            // The guest id lookup is inside try, so a failure here reaches onError.
            val guestId = getGuestId(GuestPreferences.get())
            val method = GuestPaymentMethod(
                paymentType = paymentType,
                nameOnCard = "$firstName $lastName",
                cardNumber = cardNumber,
                preferred = false
            )
            val response = submitter.apiManager.createGuestPaymentMethod2(guestId, method)
            if (RequestHelper.hasGraphQLErrors(response)) {
                onErrors(response.body()?.errors)
            } else {
                // A body whose data isn't this type makes the cast throw, which lands in onError.
                onSuccess(response.body()?.data as CreateGuestPaymentMethodData?)
            }
            // onDone gets the HTTP success flag, not whether onErrors or onSuccess ran.
            withContext(ServiceHolder.getLoggerService()) {
                onDone(response.isSuccessful)
            }
        } catch (e: Exception) {
            onError(e)
        } finally {
            onFinally()
        }
    }
}
