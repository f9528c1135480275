/*
 * On each run, resets the search and books any pending room selection. It then drops all observers
 * the activity registered on the pending-selection event.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import android.view.View
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomRate
import cn.syvizo.android.hhonors.core.bean.shopavail.HotelRoomType

class PendingSelectionCollector(private val activity: SearchHotelDetailScreenActivity) {
    suspend fun collect() {
        activity.resetSearch()
        // Room type and rate may be null and are passed to bookRoom as they are.
        val pendingSelection: Triple<View, HotelRoomType?, HotelRoomRate?>? = activity.pendingRoomSelection
        if (pendingSelection != null) {
            activity.bookRoom(pendingSelection.first, pendingSelection.second, pendingSelection.third)
        }
        // Runs whether or not a selection was pending, so later events reach no observer the
        // activity had registered.
        activity.viewModel.pendingSelectionEvent.removeObservers(activity)
    }
}
