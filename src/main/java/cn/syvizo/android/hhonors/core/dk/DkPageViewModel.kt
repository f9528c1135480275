/*
 * Loads the digital-key FAQ into faqState. It publishes loading, then either the non-empty list as
 * Success or a failure. Calls made while a load is running return at once.
 */
package cn.syvizo.android.hhonors.core.dk

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import unnamed.DkPageScreenState
import unnamed.FailException
import unnamed.CampaignLoadingStarted
import unnamed.RequestHelper
import unnamed.Success

class DkPageViewModel : BaseScreenViewModel() {

    val faqState = DkPageScreenState()

    fun loadFaq() {
        if (faqState.liveData.value == CampaignLoadingStarted) {
            return
        }
        faqState.liveData.value = CampaignLoadingStarted
        RequestHelper.launchInViewModel(
            this, {
                val res = scope.fetchDigitalKeyFaq().body()
                res?.data
            }, { dKeyFAQData ->
                dKeyFAQData?.dKeyFAQ.let { fAqList ->
                    if (fAqList.isNullOrEmpty()) {
                        // Taken both when the response has no data and when the list is empty. The
                        // plain let passes null through to isNullOrEmpty.
                        faqState.liveData.value = FailException(NullPointerException())
                    } else {
                        faqState.liveData.value = Success(fAqList)
                    }
                }
            }, {
                faqState.liveData.value = FailException(it)
            }
        )
    }

    companion object
}
