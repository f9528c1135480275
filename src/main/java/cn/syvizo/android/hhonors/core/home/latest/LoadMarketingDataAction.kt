/*
 * Drives a Compose state through one marketing-data load. The state is set to loading first, then
 * the activity loads data for its keyword. Non-null data moves the state to success, and null
 * moves it to a failure wrapping a NullPointerException. On success the page key is recorded in
 * the app container's store before the state changes.
 */
package cn.syvizo.android.hhonors.core.home.latest

import androidx.compose.runtime.MutableState

import cn.syvizo.android.hhonors.core.bean.startup.MarketingData

import unnamed.AppContainer
import unnamed.CampaignLoadingStarted
import unnamed.FailException
import unnamed.Resource
import unnamed.Success

class LoadMarketingDataAction(
    private val state: MutableState<Resource<MarketingData>>,
    private val activity: HomeLatestHotelLandingPageActivity
) {
    suspend fun run() {
        state.value = CampaignLoadingStarted
        val key = activity.getKeyword()
        val data = activity.loadMarketingData(key)
        if (data != null) {
            AppContainer.getInstance().store.record(activity.pageKey)
            state.value = Success(data)
        } else {
            state.value = FailException(NullPointerException())
        }
    }
}
