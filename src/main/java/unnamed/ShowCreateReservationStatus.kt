/*
 * Shows the loading indicator with the create-reservation message, taken from the application
 * context held by AppLifecycleState.
 */
package unnamed

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

internal class ShowCreateReservationStatus(
    private val model: SearchReservationScreenViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        // This is a no-argument suspend hook, so it fits slots of type suspend () -> Unit, such as
        // beforeQuery in QueryPaymentReservationRoutine.
        model.showLoading(
            show = true,
            loadingTxt = AppLifecycleState.application.getString(R.string.search_reservation_submit_create_reservation)
        )
    }
}
