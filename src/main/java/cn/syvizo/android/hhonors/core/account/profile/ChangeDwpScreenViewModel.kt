/*
 * Backs a change-password form with three text fields: the current password, the new password and
 * its confirmation. Each field is observed forever from init. Any edit recomputes the validation
 * flags and the canSubmit flag that the screen binds to. submitPassword sends the three values for
 * guestId on the IO dispatcher and reports the outcome through the Navigator. setNavigator must
 * run before onHelpClicked, navigateBack or a successful submit, because mNavigator is lateinit.
 */
package cn.syvizo.android.hhonors.core.account.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordInput
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AccountHelper
import cn.syvizo.android.hhonors.core.error.ErrorType
import unnamed.PasswordValidator
import unnamed.ResponseChecker
import cn.syvizo.android.hhonors.core.extension.orFalse

class ChangeDwpScreenViewModel : BaseScreenViewModel() {

    /**
     * Stays 0 until setGuestId is called, and is sent with the update request.
     */
    private var guestId: Long = 0L

    val password = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()
    val newPasswordTouched = MutableLiveData<Boolean>()
    val isLengthValid = MutableLiveData<Boolean>()
    val hasLetters = MutableLiveData<Boolean>()
    val hasDigits = MutableLiveData<Boolean>()
    val hasNoInvalidChars = MutableLiveData<Boolean>()
    val isPasswordValid = MutableLiveData<Boolean>()
    val passwordsMatch = MutableLiveData<Boolean>()
    val isMinLengthMet = MutableLiveData<Boolean>()
    val passwordFocused = MutableLiveData<Boolean>()
    val newPasswordFocused = MutableLiveData<Boolean>()
    val confirmFocused = MutableLiveData<Boolean>()
    val showLengthHint = MutableLiveData<Boolean>()
    val isCurrentPasswordWrong = MutableLiveData<Boolean>()
    val isNewSameAsCurrent = MutableLiveData(false)
    val isLoading = MutableLiveData<Boolean>()
    val canSubmit = MutableLiveData<Boolean>()

    /**
     * These observers are kept in fields so that onCleared can remove the same instances it
     * registered.
     */
    private val passwordObserver = Observer<String> { onPasswordChanged(it) }
    private val newPasswordObserver = Observer<String> { removeSpaces(it) }
    private val confirmPasswordObserver = Observer<String> { onConfirmPasswordChanged(it) }

    private lateinit var mNavigator: Navigator

    init {
        password.observeForever(passwordObserver)
        newPassword.observeForever(newPasswordObserver)
        confirmPassword.observeForever(confirmPasswordObserver)
    }

    fun setGuestId(guestId: Long) {
        this.guestId = guestId
    }

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    fun clearPassword() {
        password.value = ""
    }

    fun clearNewPassword() {
        newPassword.value = ""
    }

    fun clearConfirmPassword() {
        confirmPassword.value = ""
    }

    /**
     * Filtering out spaces and writing the result back re-triggers this observer with the clean
     * text, so validation runs only on that second pass. For example, "ab c12345" becomes
     * "abc12345" and then gets validated.
     */
    private fun removeSpaces(s: String) {
        val filtered = s.filter { it != ' ' }
        if (filtered != s) {
            newPassword.value = filtered
            return
        }

        val isValid = validatePassword()
        isPasswordValid.value = isValid
        updateConfirmState()
    }

    private fun onPasswordChanged(s: String) {
        // The check uses != false so that the initial null is also cleared, and any edit to the
        // current password hides the wrong-password error.
        if (isCurrentPasswordWrong.value != false) {
            isCurrentPasswordWrong.value = false
        }
        isMinLengthMet.value = s.length >= PASSWORD_MIN_LENGTH
        updateConfirmState()
    }

    private fun onConfirmPasswordChanged(s: String) {
        updateConfirmState()
    }

    /**
     * All four checks always run, so every rule flag is refreshed even when an earlier rule
     * already failed.
     */
    fun validatePassword(): Boolean {
        val password = newPassword.value.orEmpty()
        val lenOk = PasswordValidator.isLengthValid(password)
        isLengthValid.value = lenOk
        val lettersOk = PasswordValidator.letterRegex.matches(password)
        hasLetters.value = lettersOk
        val digitsOk = PasswordValidator.digitRegex.matches(password)
        hasDigits.value = digitsOk
        val invalidOk = PasswordValidator.hasNoInvalidChars(password)
        hasNoInvalidChars.value = invalidOk
        return lenOk && lettersOk && digitsOk && invalidOk
    }

    /**
     * observeForever registrations are not tied to any lifecycle, so they are removed explicitly
     * here.
     */
    override fun onCleared() {
        super.onCleared()
        password.removeObserver(passwordObserver)
        newPassword.removeObserver(newPasswordObserver)
        confirmPassword.removeObserver(confirmPasswordObserver)
    }

    fun updateConfirmState() {
        // passwordsMatch is recomputed only while the new password is valid; otherwise it keeps
        // its last value.
        if (isPasswordValid.value == true) {
            passwordsMatch.value = confirmPassword.value == newPassword.value
        }
        val canSubmitValue = isMinLengthMet.value.orFalse() &&
            isPasswordValid.value.orFalse() &&
            passwordsMatch.value.orFalse()
        // The new password is compared with the current one only when everything else already
        // passes. For example, current, new and confirm all set to "abcd1234" gives canSubmitValue
        // true but isNewSameAsCurrent true, so canSubmit stays false.
        isNewSameAsCurrent.value = if (canSubmitValue) {
            password.value == newPassword.value
        } else {
            false
        }
        canSubmit.value = canSubmitValue && isNewSameAsCurrent.value == false
    }

    fun onPasswordFocusChanged(isFocused: Boolean) {
        passwordFocused.value = isFocused
        if (isFocused) {
            showLengthHint.value = false
        } else {
            // On blur the hint shows whenever the length flag is not true, which includes a field
            // that was never typed in and is still null.
            showLengthHint.value = isMinLengthMet.value != true
        }
    }

    fun onNewPasswordFocusChanged(isFocused: Boolean) {
        if (isFocused) {
            newPasswordTouched.value = true
        }
        newPasswordFocused.value = isFocused
    }

    fun onConfirmPasswordFocusChanged(isFocused: Boolean) {
        confirmFocused.value = isFocused
    }

    fun onHelpClicked() {
        mNavigator.onHelp()
    }
    fun navigateBack() {
        mNavigator.onBack()
    }

    fun submitPassword() {
        loading.value = true
        // This block runs off the main thread, so LiveData is updated with postValue. Only the
        // navigator callback is switched back to Main.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val payload = GuestSetPasswordInput(
                    confirmPassword.value!!,
                    newPassword.value!!,
                    password.value!!
                )
                val response = scope.updateGuestPassword2(guestId, payload)
                // Transport-level failures are reported before the response body is inspected.
                if (ResponseChecker.isFailure(response)) {
                    events.postValue(ErrorType.UNKNOWN)
                    return@launch
                }

                // 997: the current password was rejected
                if (response?.body()?.data?.updateGuestPassword?.error?.code == 997) {
                    isCurrentPasswordWrong.postValue(true)
                    return@launch
                }

                // This runs after the 997 check, so only other error codes fall through to the
                // generic error.
                if (response?.body()?.data?.updateGuestPassword?.error?.code != null) {
                    events.postValue(ErrorType.UNKNOWN)
                    return@launch
                }

                // The stored account is updated with the new password, then synced, and only after
                // that is the screen told the update succeeded.
                val account = AccountHelper.getInstance()
                account.updateDwp(newPassword.value!!)
                newPasswordTouched.postValue(false)
                AccountHelper.getInstance().syncAccount(true)

                withContext(Dispatchers.Main) {
                    mNavigator.onPasswordUpdated()
                }
            } catch (cause: Exception) {
                // Any exception from building the payload, the request or the account update ends
                // up as a generic error event.
                events.postValue(ErrorType.UNKNOWN)
            } finally {
                // Runs on every path, including the early returns, so loading is always reset.
                loading.postValue(false)
            }
        }
    }

    interface Navigator {
        fun onPasswordUpdated()
        fun onHelp()
        fun onBack()
    }

    companion object {
        /**
         * In the code shown, this is checked only against the current-password field.
         */
        private const val PASSWORD_MIN_LENGTH = 8
    }
}
