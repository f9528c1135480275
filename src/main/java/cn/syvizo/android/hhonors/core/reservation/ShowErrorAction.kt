/*
 * Hides the host's loading indicator. CancelReservationCoroutine calls it last on the main thread
 * after every cancel attempt.
 */
package cn.syvizo.android.hhonors.core.reservation

class ShowErrorAction(private val fragment: ReservationDetailsScreenFragment) {
    operator fun invoke() {
        fragment.callGetHost().hideLoading()
    }
}
