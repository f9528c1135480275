/*
 * Turns the result of the create-payment-reservation mutation into either a hand-off to the
 * payment submitter or a status event on the view model. With no error and some data, the
 * submitter continues with the payment options and the MRDF flag given at construction. In every
 * other case a PaymentStatusCode is posted to the view model's events.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.search.CreatePaymentReservationMutationData
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

internal class HandleCreateReservationResult(
    private val model: SearchReservationScreenViewModel,
    private val submitter: ReservationPaymentSubmitter,
    private val useMRDF: Boolean
) : suspend (CreatePaymentReservationMutationData?) -> Unit {
    override suspend fun invoke(result: CreatePaymentReservationMutationData?) {
        // A null result or a null createPaymentReservation posts nothing, so observers get no
        // event in those cases.
        result?.apply {
            createPaymentReservation?.apply {
                // A missing error object and an error with a null code both land in the null
                // branch.
                when (error?.code) {
                    null -> {
                        // No error but also no data still counts as a failed reservation.
                        if (data != null) {
                            submitter.handlePaymentOptions(
                                options = data,
                                useMRDF = useMRDF
                            )
                        } else {
                            model.events.postValue(PaymentStatusCode.RESERVATION_FAILED)
                        }
                    }

                    999 -> {
                        model.events.postValue(PaymentStatusCode.RESERVATION_INVALID_PERSONAL_INFO)
                    }

                    65102 -> {
                        model.events.postValue(PaymentStatusCode.RESERVATION_ROOM_AND_RATE_SOLD_OUT)
                    }

                    else -> {
                        // Any other code, for example 500, falls back to the generic failure
                        // status.
                        model.events.postValue(PaymentStatusCode.RESERVATION_FAILED)
                    }
                }
            }
        }
    }
}
