package cn.syvizo.android.hhonors.core.touchid

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import unnamed.Analytics
import unnamed.AccountHelper
import unnamed.CampaignLoadingStarted
import unnamed.CaptchaSession
import unnamed.FailException
import unnamed.ResourceHolder
import unnamed.Success
import unnamed.getLogInResData
import unnamed.PrefsHolder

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

    /** The screen that hears how the sign-in after a recognised fingerprint ends (the in-flow alert). */
    private var callback: Callback? = null

    fun attachCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * The fingerprint was recognised: signs in with the credentials that the member's last sign-in
     * stored. The sign-in that the account then keeps goes to the screen; a refusal goes as an error type
     * of TouchIdAlertScreenFragment.
     */
    fun handleAuthenticated(captcha: CaptchaSession) {
        AccountHelper.instance.logIn(viewModelScope, captcha, AccountHelper.instance.loadCe(), successCb = {
            callback?.onLoginResult(PrefsHolder.getPreferences().getLogInResData())
        }, failedCb = { _, apiError ->
            callback?.onAuthError(errorType(apiError))
        })
    }

    /** The stored credentials (number or phone, password), for the first-time phone validation. */
    fun resultPair(): Pair<String?, String?>? = AccountHelper.instance.loadCe()?.let { it.loginNo to it.loginWp }

    // A wrong password is told as ERROR_ONE; a member who must validate their phone first, ERROR_TWO.
    private fun errorType(apiError: ApiError?): Int = when (apiError?.code) {
        ApiError.ApiErrorCode.LOGIN_ERROR.code, ApiError.ApiErrorCode.SERVICE_HILTON_AUTH_ERROR.code -> TouchIdAlertScreenFragment.ERROR_ONE
        ApiError.ApiErrorCode.USER_NOT_VALID.code -> TouchIdAlertScreenFragment.ERROR_TWO
        else -> TouchIdAlertScreenFragment.ERROR_NONE
    }

    interface Callback {
        fun onLoginResult(data: LogInResData?)
        fun onAuthError(error: Int = TouchIdAlertScreenFragment.ERROR_NONE)
    }
}
