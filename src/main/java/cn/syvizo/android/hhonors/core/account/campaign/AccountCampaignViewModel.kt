/*
 * Keeps the account campaign lists as LiveData and fills them from two sources. A network fetch of
 * startup marketing activities goes into campaignsState. A JSON list stored in preferences is
 * split into enrolledActivities and eligibleActivities by stored campaign codes. joinCampaign
 * sends a campaign code to a join helper, publishes the result in joinedState and toggles the
 * inherited loading flag.
 */
package cn.syvizo.android.hhonors.core.account.campaign

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.startup.AppStartupRes
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.startup.MarketingActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.CampaignJoinHelper
import unnamed.CampaignLoadingStarted
import unnamed.PrefsHolder
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.Success
import unnamed.getActivePromotions
import unnamed.getEligiblePromotions
import unnamed.getLoyaltyCampaignData

@StabilityInferred(parameters = 0)
class AccountCampaignViewModel : BaseScreenViewModel() {

    val joinedState = MutableLiveData<Boolean>()
    val eligibleActivities = MutableLiveData<List<MarketingActivity>>()
    val enrolledActivities = MutableLiveData<List<MarketingActivity>>()
    val campaignsState = MutableLiveData<Resource<List<MarketingActivity>>>()

    fun fetchStartupCampaigns() {
        // This skips a second fetch while one is in flight. Both outcomes replace the flag with
        // Success, so a later call fetches again.
        if (campaignsState.value is CampaignLoadingStarted) return
        campaignsState.value = CampaignLoadingStarted
        // The lambdas are the request, the handler for the parsed body and the handler for an
        // exception. A failure still ends in Success with an empty list, so observers leave the
        // loading state and show an empty tab.
        RequestHelper.requestInViewModel(
            this,
            {
                scope.fetchMarketingActivities().body()
            },
            { result: GraphQLResData<AppStartupRes>? ->
                val activities = result?.data?.marketingActivities.orEmpty()
                // Only campaigns that carry local campaign data are shown
                val localCampaigns = activities.filter { it.data?.localCampaign != null }
                campaignsState.value = Success(localCampaigns)
            },
            { _: Exception ->
                campaignsState.value = Success(emptyList())
            },
        )
    }

    fun joinCampaign(marketingActivity: MarketingActivity) {
        CampaignJoinHelper.get().join(
            viewModelScope,
            marketingActivity.campaignCode.orEmpty(),
            {
                loading.value = true
            },
            { joined: Boolean ->
                joinedState.value = joined
                // This is set for a true and a false result alike, while the success event is
                // tracked only when joined is true.
                AccountHelper.instance.isSyncing = true
                if (joined) {
                    AppContainer.get().dataCollection.trackEligibleCampaignParticipateSuccess(marketingActivity.campaignName.orEmpty())
                }
            },
            {
                loading.value = false
            },
            {},
        )
    }

    fun clearActivities() {
        enrolledActivities.value = emptyList()
        eligibleActivities.value = emptyList()
    }

    fun loadMarketingActivities() {
        val prefsHolder = PrefsHolder.get()
        val eligibleCampaignIds = prefsHolder.getEligiblePromotions()
        val activeCampaignIds = prefsHolder.getActivePromotions()
        val eligiblePromotionsData = prefsHolder.getLoyaltyCampaignData()

        // With no stored campaign JSON, both lists are cleared so each tab shows its empty state
        // instead of stale entries.
        if (eligiblePromotionsData.isEmpty()) {
            clearActivities()
            return
        }

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MarketingActivity objects rather than untyped maps.
        val activityListType = object : TypeToken<List<MarketingActivity>>() {}.type
        val activities: List<MarketingActivity> = Gson().fromJson(
            eligiblePromotionsData,
            activityListType,
        )

        if (activities.isEmpty()) {
            clearActivities()
            return
        }

        // Example: stored codes A, B and C with eligible-promotion ids [A] and active-promotion
        // ids [B, C] give enrolledActivities [A] and eligibleActivities [B, C]. In this filter, an
        // activity with a null or empty code is never kept.
        enrolledActivities.value = activities.filter { activity ->
            eligibleCampaignIds.any { eligibleCampaignId ->
                !activity.campaignCode.isNullOrEmpty() && eligibleCampaignId == activity.campaignCode
            }
        }
        eligibleActivities.value = activities.filter { activity ->
            activeCampaignIds.any { activeCampaignId ->
                activeCampaignId == activity.campaignCode
            }
        }
    }
}
