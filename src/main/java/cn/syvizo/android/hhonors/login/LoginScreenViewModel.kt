package cn.syvizo.android.hhonors.login

import unnamed.ServiceLocatorInstance
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.client.mobile.shared.core.model.error.LogInErrorCode
import cn.syvizo.android.hhonors.core.api.LogInResData
import kotlinx.coroutines.launch
import unnamed.PrefsHolder
import unnamed.getLogInResData
import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.lib.LocalCe
import cn.syvizo.android.hhonors.lib.aigertally.AliTigerCaptchaException
import unnamed.AccountHelper
import unnamed.AppContainer
import unnamed.CampaignLoadingStarted
import unnamed.CaptchaSession
import unnamed.EmptyResult
import unnamed.FailException
import unnamed.Resource
import unnamed.StateFactory
import unnamed.StateHolder
import unnamed.Success
import unnamed.TextComparator

class LoginScreenViewModel : BaseScreenViewModel() {
    val loginResult: StateHolder<Resource<Pair<Boolean, ApiError?>>> = StateFactory.create(EmptyResult)

    val hhNumber = StateFactory.create(AccountHelper.getInstance().loadCe()?.hhNumber ?: "")
    val phone = StateFactory.create(AccountHelper.getInstance().loadCe()?.enohp ?: "")
    /**
     * Falls back to "86" when the stored prefix is null or empty.
     */
    val phonePrefix =
        StateFactory.create(
            AccountHelper
                .getInstance()
                .loadCe()
                ?.enohpPrefix
                ?.takeIf { it.isNotEmpty() }
                ?.let { AccountHelper.getInstance().loadCe()?.enohpPrefix ?: "" } ?: "86",
        )
    val password = StateFactory.create("")
    /**
     * Phone login is the default only when no stored hhNumber exists.
     */
    val usePhoneLogin = StateFactory.create(!hasHhNumber())

    private fun onLoginSuccess() {
        // The pair carries which login mode was used, so observers can tell phone results from
        // hhNumber results.
        loginResult.value = Success(Pair(usePhoneLogin.value, null))
        ServiceLocatorInstance.services.accountHelper.chinaPhoneStaysCheck.value = false

        if (usePhoneLogin.value) {
            ServiceLocatorInstance.services.accountHelper.updateChinaPhoneStaysFlag()
        }
    }

    private fun onLoginFailure(
        exp: Exception,
        error: ApiError?,
    ) {
        // ignore the AliTiger challenge exception
        if (exp is AliTigerCaptchaException) {
            // A captcha challenge resets to EmptyResult, so no error is reported and submitLogin
            // can run again.
            loginResult.value = EmptyResult
        } else {
            loginResult.value = FailException(exp, Pair(usePhoneLogin.value, error))
        }

        ServiceLocatorInstance.services.accountHelper.chinaPhoneStaysCheck.value = true

        if (usePhoneLogin.value) {
            ServiceLocatorInstance.services.accountHelper.updateChinaPhoneStaysFlag()
        }
    }

    fun hasPhoneNumber(): Boolean = phone.value.isNotEmpty()

    fun isHhNumberValid(): Boolean =
        hhNumber.value.isNotEmpty() &&
            !hhNumber.value.startsWith("+") &&
            TextComparator.isValidHhNumber(hhNumber.value)

    fun submitLogin(aliTigerHelper: CaptchaSession) {
        // A second tap while a login is in flight returns here, so only one request runs at a
        // time. The success or failure callback always replaces this state.
        if (loginResult.value == CampaignLoadingStarted) return
        loginResult.value = CampaignLoadingStarted

        AccountHelper.getInstance().logIn(
            viewModelScope,
            aliTigerHelper,
            buildCredentials(),
            null,
            successCb = ::onLoginSuccess,
            failedCb = ::onLoginFailure,
        )
    }

    /**
     * Only the identifier for the chosen mode is filled; the other identifier fields are passed as
     * empty strings.
     */
    fun buildCredentials() =
        if (usePhoneLogin.value) {
            LocalCe(phone.value, phonePrefix.value, "", password.value)
        } else {
            LocalCe("", "", hhNumber.value, password.value)
        }

    fun isPasswordValid(): Boolean =
        password.value.isNotEmpty() &&
            TextComparator.hasValidLength(password.value) &&
            TextComparator.hasValidCharacters(password.value)

    fun hasHhNumber(): Boolean = !AccountHelper.getInstance().loadCe()?.hhNumber.isNullOrEmpty()

    // ---- the legacy host's sign-in screen (LoginScreenFragment) ----

    /** What the legacy sign-in screen does for its view model: move on, and show the outcome of a sign-in. */
    interface LoginListener {
        suspend fun navigateBack()
        suspend fun navigateToForgotPassword()
        suspend fun navigateWithCredentials(username: String?, password: String?)
        suspend fun setSaveLoginInfo(set: Boolean)
        suspend fun openWebsite()
        suspend fun onLogInSuccess(userInfo: LogInResData?)
        suspend fun collapseHeader()
        suspend fun expandHeader()
    }

    private var listener: LoginListener? = null

    fun setListener(listener: LoginListener) {
        this.listener = listener
    }

    /** The member's number or e-mail on the legacy screen; the stored number to begin with. */
    val username get() = hhNumber

    val passwordVisible = MutableLiveData(false)
    val usernameValid = MutableLiveData(true)
    val passwordValid = MutableLiveData(true)

    /** Why the last sign-in failed; null for a failure the screen has no message of its own for. */
    val loginError = MutableLiveData<LogInErrorCode?>()

    fun togglePasswordVisible() {
        passwordVisible.value = passwordVisible.value != true
    }

    /**
     * The legacy screen's sign-in: the number and the password are checked first, each marked when it is wrong; then the
     * member signs in with them and the screen is handed what the sign-in stored.
     */
    fun logInWithUsername(captcha: CaptchaSession) {
        val number = username.value.trim()
        val secret = password.value
        val error = when {
            number.length < 3 -> LogInErrorCode.USERNAME_TOO_SHOT_ERROR
            !TextComparator.hasValidLength(secret) -> LogInErrorCode.PASSWORD_LEN_RANGE_ERROR
            !TextComparator.hasValidCharacters(secret) -> LogInErrorCode.PASSWORD_VALIDATION_ERROR
            else -> null
        }
        usernameValid.value = error != LogInErrorCode.USERNAME_TOO_SHOT_ERROR
        passwordValid.value = error == null || error == LogInErrorCode.USERNAME_TOO_SHOT_ERROR
        if (error != null) {
            loginError.value = error
            return
        }
        if (loading.value == true) return
        loading.value = true
        AccountHelper.getInstance().logIn(
            viewModelScope,
            captcha,
            LocalCe("", "", number, secret),
            successCb = {
                loading.value = false
                val userInfo = PrefsHolder.getPreferences().getLogInResData()
                viewModelScope.launch { listener?.onLogInSuccess(userInfo) }
            },
            failedCb = { exp, apiError ->
                loading.value = false
                // A captcha challenge is answered by the next tap; a member whose phone is not validated goes on to the
                // phone validation; any other answer of the server means the number or password is wrong.
                if (apiError?.code == ApiError.ApiErrorCode.USER_NOT_VALID.code) {
                    viewModelScope.launch { listener?.navigateWithCredentials(number, secret) }
                } else if (exp !is AliTigerCaptchaException) {
                    loginError.value = if (apiError != null) LogInErrorCode.SERVICE_HILTON_AUTH_ERROR else null
                }
            },
        )
    }
}
