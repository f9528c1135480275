/*
 * Fetches campaign landing pages and publishes the one whose code matches the requested page code
 * through a ScreenState status, which moves from loading to success or failure.
 */
package cn.syvizo.android.hhonors.core.home.campaign.lp

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import unnamed.CampaignLoadingStarted
import unnamed.FailException
import unnamed.RequestHelper
import unnamed.ScreenState
import unnamed.Success

internal class CampaignLandingPageViewModel : BaseScreenViewModel() {

    val state = ScreenState()

    fun loadCampaignLanding(pageCode: String) {
        // Ignores calls while a load is running, so repeated requests send only one fetch.
        if (state.status.value == CampaignLoadingStarted) return
        state.status.value = CampaignLoadingStarted
        RequestHelper.requestInViewModel(this, { scope.fetchCampaignLandings(pageCode) }, { data ->
            val campaignLanding = data.body()?.data?.campaignLandings?.firstOrNull { it.code.equals(pageCode, true) }
            if (campaignLanding == null) {
                state.status.value = Success(null)
            } else {
                state.status.value = Success(campaignLanding)
            }
        }, { e ->
            state.status.value = FailException(e)
        })
    }

    companion object {
        const val TYPE_THEME = "Theme"
        const val TYPE_DESTINATION = "Destination"
        const val TYPE_HOTEL = "Hotel"
    }
}
