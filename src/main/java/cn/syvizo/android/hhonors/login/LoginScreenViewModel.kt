package cn.syvizo.android.hhonors.login

import unnamed.ServiceLocatorInstance
import androidx.lifecycle.viewModelScope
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
}
