/*
 * Click handler for a hotel card. In order, it installs a result callback on the activity, clears
 * the room selections held by SearchHelper, launches the hotel detail screen for ctyhocn, and
 * reports the selection through the service locator.
 */
package unnamed

import cn.syvizo.android.hhonors.core.search.hotel.SearchHotelDetailScreenActivity
import cn.syvizo.android.hhonors.lib.search.SearchHelper

class HotelClickAction(
    private val currentActivity: SearchHotelDetailScreenActivity,
    private val ctyhocn: String
) : () -> Unit {

    override fun invoke() {
        currentActivity.activityResultCallback = SearchResultCallback(currentActivity, currentActivity)

        SearchHelper.getInstance().clearRoomSelections()

        currentActivity.startActivityLauncher.launch(
            SearchHotelDetailScreenActivity.Launcher.createIntent(currentActivity, ctyhocn)
        )

        AppContainer.ServiceLocatorInstance.getInstance().component.onHotelSelected(ctyhocn)
    }
}
