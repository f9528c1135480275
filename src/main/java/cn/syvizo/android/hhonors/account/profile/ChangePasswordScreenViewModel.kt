/*
 * Backs a change-password form: three observed text fields drive live rule checks, and those
 * checks decide whether submit is enabled. Each edit to the current, new or confirm field runs its
 * observer, and every observer ends in updateSubmitState, which combines minimum length, the four
 * new-password rules, the confirm match and a same-as-current check. submitPasswordChange sends
 * the three values with guestId off the main thread. It then clears the form and opens sign-in on
 * success, or raises an error flag or event otherwise. setNavigator and setGuestId must be called
 * before the navigation callbacks or submission are used.
 */
package cn.syvizo.android.hhonors.account.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.error.ErrorType
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.account.AccountRepository
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import unnamed.PasswordValidator
import unnamed.ResponseChecker
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordInput
import di.annotation.FieldInjection
import javax.inject.Named as NamedQualifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each dependency defaults to its singleton when not injected.
 */
class ChangePasswordScreenViewModel @FieldInjection constructor(
    private val mApiManager: ApiManager = ApiManager.getInstance(),

    @NamedQualifier("AccountLocalStorage")
    private val mAccountLocalStorage: AccountLocalStorage = AccountLocalStorage.getInstance(),

    private val mTouchIdRepo: AccountRepository = AccountRepository.getInstance()

) : BaseScreenViewModel() {

    private lateinit var mNavigator: ChangePasswordNavigator
    private var guestId: Long = 0

    val currentPassword = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmNewPassword = MutableLiveData<String>()
    val newPasswordTouched = MutableLiveData<Boolean>()
    val ruleOneMet = MutableLiveData<Boolean>()
    val ruleTwoMet = MutableLiveData<Boolean>()
    val ruleThreeMet = MutableLiveData<Boolean>()
    val ruleFourMet = MutableLiveData<Boolean>()
    val newPasswordValid = MutableLiveData<Boolean>()
    val confirmMatches = MutableLiveData<Boolean>()
    val minLengthMet = MutableLiveData<Boolean>()
    val currentPasswordFocused = MutableLiveData<Boolean>()
    val newPasswordFocusedLiveData = MutableLiveData<Boolean>()
    val confirmPasswordFocused = MutableLiveData<Boolean>()
    val newPasswordHintVisible = MutableLiveData<Boolean>()
    val wrongCurrentPasswordError = MutableLiveData<Boolean>()
    val newSameAsCurrent = MutableLiveData<Boolean>(false)
    val isProcessing = MutableLiveData<Boolean>()
    val submitEnabled = MutableLiveData<Boolean>()

    /**
     * Editing the current password clears any earlier wrong-password flag. Its length is checked
     * against 8 with null treated as empty, so "abc1234" gives false and "abc12345" gives true.
     */
    private val currentPasswordObserver: Observer<String> = Observer { pwd ->
        if (wrongCurrentPasswordError.value!= false) {
            wrongCurrentPasswordError.value = false
        }
        minLengthMet.value = (pwd ?: "").length >= 8
        updateSubmitState()
    }

    /**
     * Spaces are stripped by writing the filtered text back, which runs this observer again with
     * the clean value. Only that second pass validates, so "ab cd" is checked as "abcd" and
     * validation never sees a space.
     */
    private val newPasswordObserver: Observer<String> = Observer { pwd ->
        val filtered = pwd.filter { it != ' ' }
        if (filtered != pwd) {
            newPassword.value = filtered
        } else {
            newPasswordValid.value = validatePasswordRules()
            updateSubmitState()
        }
    }

    /**
     * Any edit to the confirm field only refreshes the submit state, which recomputes the match.
     */
    private val confirmPasswordObserver: Observer<String> = Observer {
        updateSubmitState()
    }

    /**
     * observeForever has no lifecycle owner, so these observers stay registered until onCleared
     * removes them.
     */
    init {
        currentPassword.observeForever(currentPasswordObserver)
        newPassword.observeForever(newPasswordObserver)
        confirmNewPassword.observeForever(confirmPasswordObserver)
    }

    fun clearCurrentPassword() { currentPassword.value = "" }
    fun clearNewPassword() { newPassword.value = "" }
    fun clearConfirmPassword() { confirmNewPassword.value = "" }
    fun onCloseClicked() = mNavigator.goBackToProfile()
    fun onCancelClicked() = mNavigator.goBack()
    fun onCurrentPasswordFocusChanged(focused: Boolean) {
        currentPasswordFocused.value = focused
        // Focusing the current-password field hides the hint. Leaving the field shows the hint
        // unless the 8-character minimum is met.
        if (focused) newPasswordHintVisible.value = false
        else newPasswordHintVisible.value = minLengthMet.value != true
    }
    fun onNewPasswordFocusChanged(focused: Boolean) {
        if (focused) newPasswordTouched.value = true
        newPasswordFocusedLiveData.value = focused
    }
    fun onConfirmPasswordFocusChanged(focused: Boolean) { confirmPasswordFocused.value = focused }

    private fun updateSubmitState() {
        // The confirm match is recomputed only while the new password passes every rule. Otherwise
        // it keeps its old value, but allValid is false anyway.
        if (newPasswordValid.value == true) {
            confirmMatches.value = confirmNewPassword.value == newPassword.value
        }
        val allValid = (minLengthMet.value == true) &&
                (newPasswordValid.value == true) &&
                (confirmMatches.value == true)
        // The same-as-current check runs only once everything else is valid, and submit is blocked
        // when it is true. For example, current "Secret123" with new and confirm "Secret123"
        // leaves submit disabled.
        newSameAsCurrent.value = if (allValid) currentPassword.value == newPassword.value else false
        submitEnabled.value = allValid && newSameAsCurrent.value == false
    }

    private fun validatePasswordRules(): Boolean {
        val pwd = newPassword.value ?: ""
        // Each rule result goes into its own LiveData for the UI. setValue stores it at once, so
        // the non-null reads below see these values.
        ruleOneMet.value = PasswordValidator.checkRuleOne(pwd)
        ruleTwoMet.value = PasswordValidator.checkRuleTwo(pwd)
        ruleThreeMet.value = PasswordValidator.checkRuleThree(pwd)
        ruleFourMet.value = PasswordValidator.checkRuleFour(pwd)
        return ruleOneMet.value!! && ruleTwoMet.value!! && ruleThreeMet.value!! && ruleFourMet.value!!
    }

    fun submitPasswordChange() {
        // The request runs on Dispatchers.Default, so LiveData is updated with postValue and
        // navigation switches to Main.
        viewModelScope.launch(Dispatchers.Default) {
            loading.postValue(true)
            try {
                // A field that was never set throws here, and the catch below turns that into an
                // UNKNOWN event.
                val input = GuestSetPasswordInput(confirmNewPassword.value!!, newPassword.value!!, currentPassword.value!!)
                val response = scope.updateGuestPassword2(guestId, input)
                if (ResponseChecker.isFailure(response)) {
                    events.postValue(ErrorType.UNKNOWN)
                } else {
                    val errorCode = response?.body()?.data?.updateGuestPassword?.error?.code
                    // A null error code means success, 997 marks the current password as wrong,
                    // and any other code becomes an UNKNOWN event.
                    if (errorCode == 997) {
                        // 当前密码错误
                        wrongCurrentPasswordError.postValue(true)
                    } else if (errorCode == null) {
                        // 自动保存新密码到本地
                        // The stored sign-in reads newPassword.value before the cleared values
                        // posted below reach the main thread.
                        mTouchIdRepo.updateDwp(newPassword.value!!)
                        currentPassword.postValue("")
                        confirmNewPassword.postValue("")
                        newPassword.postValue("")
                        newPasswordTouched.postValue(false)
                        withContext(Dispatchers.Main) {
                            mNavigator.navigateToSignIn()
                        }
                    } else {
                        events.postValue(ErrorType.UNKNOWN)
                    }
                }
            } catch (exception: Exception) {
                events.postValue(ErrorType.UNKNOWN)
            } finally {
                // Loading is cleared on every path, including exceptions.
                loading.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        currentPassword.removeObserver(currentPasswordObserver)
        newPassword.removeObserver(newPasswordObserver)
        confirmNewPassword.removeObserver(confirmPasswordObserver)
    }

    /**
     * If this is never called, the request goes out with guestId 0.
     */
    fun setGuestId(guestId: Long) {
        this.guestId = guestId
    }

    /**
     * mNavigator is lateinit, so close, cancel or a successful submit before this call throws
     * UninitializedPropertyAccessException.
     */
    fun setNavigator(navigator: ChangePasswordNavigator) {
        this.mNavigator = navigator
    }

    /**
     * Implemented by the screen's host; navigateToSignIn is called only after a successful change.
     */
    interface ChangePasswordNavigator {
        fun goBack()
        fun goBackToProfile()
        fun navigateToSignIn()
    }
}
