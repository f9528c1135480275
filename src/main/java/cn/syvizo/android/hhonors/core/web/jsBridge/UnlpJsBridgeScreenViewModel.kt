/*
 * Turns a deeplink into a uclpId for the JS bridge screen and publishes the outcome in
 * resultLiveData as a Resource of Pair(uclpId, deeplink), starting from Empty.
 */
package cn.syvizo.android.hhonors.core.web.jsBridge

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.web.UnlpEncryptRequest
import unnamed.CampaignLoadingStarted
import unnamed.Empty
import unnamed.FailDataNone
import unnamed.FailException
import unnamed.RequestHelper
import unnamed.Resource
import unnamed.Success

@StabilityInferred(parameters = 0)
class UnlpJsBridgeScreenViewModel : BaseScreenViewModel() {

    val resultLiveData = MutableLiveData<Resource<Pair<String, String>>>(Empty)

    /**
     * Publishes the deeplink at once with an empty id and sends no request.
     */
    fun postDeeplink(deeplink: String) {
        resultLiveData.value = Success(Pair("" ,deeplink))
    }

    fun requestUclpInfo(deeplink: String) {
       // A request already in flight blocks a second one; any other state, including an earlier
       // failure, allows a retry.
       if (resultLiveData.value is CampaignLoadingStarted) {
           return
       }
        resultLiveData.value = CampaignLoadingStarted
        RequestHelper.requestInViewModel(
            this,
            {
                // Sends the fixed tag HCN_Android with the deeplink; a null response body reaches
                // the success branch below.
                scope.createUclpInfo2(UnlpEncryptRequest("HCN_Android", deeplink))?.body()
                       },
            {
                val uclpId = it?.data?.createUclpInfo?.data?.uclpId
                // A null anywhere along the response chain, or an empty id, counts as no data.
                if (uclpId.isNullOrEmpty()) {
                    resultLiveData.value = FailDataNone()
                } else {
                    resultLiveData.value = Success(Pair(uclpId, deeplink))
                }
            },
            {
                // Any request error replaces the loading state, so requestUclpInfo can run again.
                resultLiveData.value = FailException(it)
            }
        )
    }

}
