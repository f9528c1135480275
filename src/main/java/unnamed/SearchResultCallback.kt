/*
 * Handles the result of the launched detail screen. It first unregisters itself from the
 * activity's callback field, then resets the target activity's default multi-room selection.
 */
package unnamed

import androidx.activity.result.ActivityResult

import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity

class SearchResultCallback(
    private val currentActivity: SearchHotelDetailScreenActivity,
    private val targetActivity: SearchHotelDetailScreenActivity
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        currentActivity.activityResultCallback = null
        targetActivity.clearMultiRoomSelectionDefault()
    }
}
