/*
 * Refreshes digital-key data for a group of stays. Each stay in the unity is fetched again, one
 * after another. The key fields of each fetched stay are then copied onto the matching stay object
 * the unity already holds. keyState reports progress and outcome, and its loading value blocks a
 * second refresh. Success carries no payload, so observers read the updated unity objects.
 */
package cn.syvizo.android.hhonors.core.dk

import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity
import unnamed.AccountHelper
import unnamed.DkKeyManagerScreenState
import unnamed.FailException
import unnamed.GraphQlQueries
import unnamed.CampaignLoadingStarted
import unnamed.Logger2
import unnamed.RequestHelper
import unnamed.Success

class DkKeyManagerViewModel : BaseScreenViewModel(), Logger2 {

    val keyState = DkKeyManagerScreenState()

    fun refreshDkeys(unity: UpcomingStayUnity) {
        val guest: Guest? = AccountHelper.currentGuest()
        // Without a signed-in guest, the request is sent with guest id 0.
        val guestId = guest?.guestId ?: 0L
        // If a refresh is already running, this call is dropped, not queued.
        if (keyState.liveData.value is CampaignLoadingStarted) {
            return
        }
        keyState.liveData.value = CampaignLoadingStarted
        RequestHelper.launchInScope(
            viewModelScope, {
                val list = arrayListOf<UpcomingStay>()
                for (item in unity.items) {
                    // Each stay is caught on its own. With three stays where one throws, the other
                    // two are still merged and the result is Success.
                    try {
                        val res = GraphQlQueries.getInstance()
                                .getUpcomingStay(guestId, item.stayId ?: 0L)
                                ?.body()

                        res?.data?.upcomingStay?.let {
                            list.add(it)
                        }

                    } catch (e: Exception) {
                        // A stay that fails to load is skipped.
                    }
                }
                list
            }, { list ->
                if (list.isNullOrEmpty()) {
                    // Reached when every stay failed or returned no data.
                    keyState.liveData.value = FailException(NullPointerException())
                } else {
                    for (item in list) {
                        // Stays are matched by stayId. A fetched stay with no match is passed as
                        // null, and mergeDkeyData ignores it.
                        val itemInList = unity.items.firstOrNull { it.stayId == item.stayId }
                        mergeDkeyData(item, itemInList)
                    }
                    keyState.liveData.value = Success(0)
                }
            }, {
                keyState.liveData.value = FailException(it)
            }
        )
    }

    companion object {
        /**
         * Mutates the held stay in place. A null target leaves everything unchanged.
         */
        fun mergeDkeyData(newUpcomingStayData: UpcomingStay, upcomingStay: UpcomingStay?) {
            upcomingStay?.dkeyShareCount = newUpcomingStayData.dkeyShareCount
            upcomingStay?.dkeyShareEligible = newUpcomingStayData.dkeyShareEligible
            upcomingStay?.dKeys = newUpcomingStayData.dKeys
        }
    }

}
