package cn.syvizo.android.hhonors.core.touchid

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import unnamed.Analytics
import unnamed.AccountHelper
import unnamed.CampaignLoadingStarted
import unnamed.CaptchaSession
import unnamed.FailException
import unnamed.ResourceHolder
import unnamed.Success

@StabilityInferred(parameters = 0)
class TouchIdAlertScreenViewModel : BaseScreenViewModel() {
    fun resetTigerSession(){
        Analytics.resetSession()
    }
    val uiState = ResourceHolder()

    fun verifyCaptcha(aliTigerHelper: CaptchaSession) {
        // Ignores calls while a login is in flight, so a second successful scan cannot start
        // another request.
        if (uiState.liveData.value == CampaignLoadingStarted) return
        uiState.liveData.value = CampaignLoadingStarted
        // Success carries no data. Failure keeps the exception and the ApiError so the activity
        // can choose an error path.
        AccountHelper.instance.logIn(viewModelScope, aliTigerHelper, AccountHelper.instance.loadCe(), successCb = { uiState.liveData.value = Success(null) }, failedCb = { e, apiError ->
            uiState.liveData.value = FailException(e, apiError)
        })
    }
}
