/*
 * Turns one order-status query response into what the reservation screen shows. A missing
 * reservation or an unlisted status reports QUERY_STATUS_FAILED. FAILED reports a
 * canceled-and-refunded result. PENDING does nothing. COMPLETE shows the confirmation only while
 * the submitter's errorPosted flag is false, and then sets that flag, so a repeated COMPLETE
 * response does not show it again.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryData
import cn.syvizo.android.hhonors.core.bean.stay.PaymentReservationQueryInput
import cn.syvizo.android.hhonors.core.bean.stay.PaymentsReservationStatus
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel
import kotlinx.coroutines.CoroutineScope

class PaymentQueryLambda(
    private val scope: CoroutineScope,
    private val submitter: ReservationPaymentSubmitter,
    private val onDone: () -> Unit,
    private val viewModel: SearchReservationScreenViewModel,
    private val addOns: Boolean,
    private val input: PaymentReservationQueryInput,
) {
    suspend operator fun invoke(paymentReservationQueryData: PaymentReservationQueryData?) {
        // Both null data and data without a paymentReservation count as a failed query.
        val reservation = paymentReservationQueryData?.paymentReservation
        if (reservation == null) {
            submitter.reportError(ReservationResultType.QUERY_STATUS_FAILED, onDone)
            return
        }
        when (reservation.status) {
            PaymentsReservationStatus.COMPLETE -> {
                // onDone runs before the flag is set. addOns and the query input's orderId are
                // passed to the confirmation unchanged.
                if (!submitter.errorPosted) {
                    onDone()
                    submitter.errorPosted = true
                    viewModel.showConfirmation(
                        reservation.confNum,
                        addOns,
                        input.orderId,
                    )
                }
            }
            PaymentsReservationStatus.PENDING -> {
                // Still pending: nothing to report yet.
            }
            PaymentsReservationStatus.FAILED ->
                submitter.reportError(
                    ReservationResultType.QUERY_STATUS_CANCELED_AND_REFUNDED,
                    onDone,
                )
            else ->
                submitter.reportError(
                    ReservationResultType.QUERY_STATUS_FAILED,
                    onDone,
                )
        }
    }
}
