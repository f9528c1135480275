/*
 * Shows the loading indicator with the query-order-status message while the order status is being
 * checked.
 */
package unnamed

import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.search.reservation.SearchReservationScreenViewModel

internal class ShowQueryOrderStatusAction(
    private val model: SearchReservationScreenViewModel
) : suspend (() -> Unit) -> Unit {
    override suspend fun invoke(action: () -> Unit) {
        // The message is read from the application's string resources on each call, so it follows
        // the current locale.
        model.showLoading(
            show = true,
            loadingTxt = AppLifecycleState.application.getString(R.string.search_reservation_submit_query_order_status)
        )
    }
}
