package cn.syvizo.android.hhonors.core.twofa

import cn.syvizo.android.hhonors.core.bean.search.CreateReservationMfaInput
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import kotlinx.coroutines.CoroutineScope
import unnamed.ErrorKind
import unnamed.GraphQlQueries
import unnamed.RequestHelper
import unnamed.TwoFaModel

/**
 * Submits the reservation that asked for two-factor verification again, with the entered code and
 * the MFA state the backend sent, and hands the outcome to the dialog model: the confirmation or
 * the reservation error it maps. GraphQL errors and failed requests report UNKNOWN.
 */
internal class ReservationMfaRequest(
    private val reservationScreenViewModel: SearchReservationScreenViewModel,
    private val model: TwoFaDialogFragmentViewModel,
    private val twoFaModel: TwoFaModel,
    private val code: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without the reservation to submit there is nothing to verify.
        val input = twoFaModel.reservationInput ?: return
        model.postLoading(true)
        try {
            val response = GraphQlQueries.getInstance().createReservation2(
                input,
                CreateReservationMfaInput(transactionState = twoFaModel.mfa, totp = code)
            )
            if (RequestHelper.hasGraphQLErrors(response)) {
                model.postError(ErrorKind.UNKNOWN)
            } else {
                model.reservationResultHandler(reservationScreenViewModel, response.body()?.data)
            }
        } catch (e: Exception) {
            model.postError(ErrorKind.UNKNOWN)
        } finally {
            model.postLoading(false)
        }
    }
}
