/*
 * Sends a create-reservation request, with MFA input when there is one, and routes the response to
 * the supplied callbacks. GraphQL errors go to onGraphQlErrors. An error asking for TOTP on a
 * first attempt restarts submission through the view model with the returned MFA transaction
 * state. Other errors and successes go to onSuccess. Terms responses are synced only when the
 * response has no error.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMfaInput
import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMutationData
import cn.syvizo.android.hhonors.core.bean.search.ReservationInput
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.bean.stay.ErrorFragment
import kotlinx.coroutines.CoroutineScope

class ReservationMfaSubmitLambda(
    private val onStart: suspend () -> Unit,
    private val submitter: ReservationPaymentSubmitter,
    private val reservationInput: ReservationInput,
    private val mfaInput: CreateReservationMfaInput?,
    private val onError: suspend (Exception) -> Unit,
    private val onFinish: suspend () -> Unit,
    private val onGraphQlErrors: suspend (errors: List<GraphQLErrors>?) -> Unit,
    private val onSuccess: suspend (data: CreateReservationMutationData?) -> Unit,
) {
    @Suppress("LongMethod")
    suspend operator fun invoke(scope: CoroutineScope) {
        // onStart runs outside the try, so if it throws, neither onError nor onFinish runs.
        onStart()
        try {
            // Exceptions thrown by the callbacks called in here also go to onError.
            processReservation()
        } catch (e: Exception) {
            onError(e)
        } finally {
            onFinish()
        }
    }

    @Suppress("LongMethod")
    private suspend fun processReservation() {
        val resp =
            submitter.apiManager.createReservation2(
                input = reservationInput,
                mfaInput = mfaInput,
            )
        if (RequestHelper.hasGraphQLErrors(resp)) {
            onGraphQlErrors(resp.body()?.errors)
            return
        }

        val error: ErrorFragment? = resp.body()?.data?.createReservation?.error
        if (error != null) {
            // Only the first attempt, with mfaInput null, is redirected. Once MFA input has been
            // sent, a TOTP error falls through to onSuccess like any other error.
            if (error.isTotpRequired() && mfaInput == null) {
                val transactionState = resp.body()?.data?.createReservation?.data?.mfa?.transactionState
                submitter.viewModel.submitReservation(
                    mfa = transactionState,
                    input = reservationInput,
                )
                return
            }
            // onSuccess receives data that still holds the error.
            onSuccess(resp.body()?.data)
            return
        }

        PiplTermsManager.syncTermsIfChanged(reservationInput.termResponses)

        onSuccess(resp.body()?.data)
    }
}
