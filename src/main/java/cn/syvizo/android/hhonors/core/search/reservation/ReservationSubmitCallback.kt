/*
 * Suspend callback, passed as the success handler of createGuestPaymentMethod, that bumps the
 * model's error-code event counter and submits the reservation.
 */
package cn.syvizo.android.hhonors.core.search.reservation

import cn.syvizo.android.hhonors.core.bean.search.ReservationInput

class ReservationSubmitCallback(
    private val model: SearchReservationScreenViewModel,
    private val input: ReservationInput
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        // A null counter counts as 0, so the first call sets it to 1.
        model.getShowErrorCodeEvent().value = (model.getShowErrorCodeEvent().value ?: 0) + 1
        model.mRepo.submitReservation(input, true)
    }
}
