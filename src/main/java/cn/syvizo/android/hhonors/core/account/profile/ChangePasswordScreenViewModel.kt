/*
 * Drives a change-password screen: three text fields are observed from init, and each edit
 * recomputes the rule, length, match and reuse flags that refreshState folds into submitEnabled.
 * The new-password observer strips spaces by writing the cleaned text back into the same LiveData,
 * so validation runs on the space-free pass. submitPassword sends old, new and confirm values
 * through a repository on the IO dispatcher, posts results back as LiveData and navigates on
 * success. setNavigator must be called before goBack, onHelpClicked or a successful submit, since
 * mNavigator is lateinit.
 */
package cn.syvizo.android.hhonors.core.account.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordData
import cn.syvizo.android.hhonors.core.bean.profile.GuestSetPasswordInput
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import validation.PasswordValidator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.AppContext
import graphql.GraphQLResponses
import cn.syvizo.android.hhonors.core.error.ErrorType

class ChangePasswordScreenViewModel : BaseScreenViewModel() {

    // ===== Navigation =====
    private lateinit var mNavigator: Navigator

    // ===== Data =====
    private var guestId: Long = 0

    // ===== State =====
    val password = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()

    val newPasswordEdited = MutableLiveData<Boolean>()

    val hasUpperCase = MutableLiveData<Boolean>()
    val hasLowerCase = MutableLiveData<Boolean>()
    val hasDigit = MutableLiveData<Boolean>()
    val hasSpecialChar = MutableLiveData<Boolean>()

    val rulesMet = MutableLiveData<Boolean>()
    val passwordsMatch = MutableLiveData<Boolean>()
    val passwordLongEnough = MutableLiveData<Boolean>()

    val passwordFocused = MutableLiveData<Boolean>()
    val newPasswordFocused = MutableLiveData<Boolean>()
    val confirmPasswordFocused = MutableLiveData<Boolean>()

    val hintVisible = MutableLiveData<Boolean>()
    val errorVisible = MutableLiveData<Boolean>()

    val passwordReused = MutableLiveData(false)

    val confirmEnabled = MutableLiveData<Boolean>()
    val submitEnabled = MutableLiveData<Boolean>()

    // ===== Observers =====
    private val passwordChangeObserver = Observer<String> {
        // Editing the current password hides the inline error that submitPassword shows for code
        // 997; a value already false is not rewritten.
        if (errorVisible.value != false) errorVisible.value = false
        // The length rule is measured on the current-password field: 7 characters gives false, 8
        // gives true.
        passwordLongEnough.value = it.length >= MIN_PASSWORD_LENGTH
        refreshState()
    }

    private val spaceFilterObserver: Observer<String> = Observer {
        // For "ab c" the filtered "abc" is written back, setValue re-dispatches to this observer
        // with "abc", and that pass takes the else branch, so the rules run once, on the cleaned
        // text.
        val filtered = it.filter { c -> c != ' ' }
        if (filtered != it) {
            newPassword.value = filtered
        } else {
            // rulesMet is set before refreshState because refreshState reads it.
            rulesMet.value = validateRules()
            refreshState()
        }
    }

    private val confirmObserver: Observer<String> = Observer {
        refreshState()
    }

    init {
        password.observeForever(passwordChangeObserver)
        newPassword.observeForever(spaceFilterObserver)
        confirmPassword.observeForever(confirmObserver)
    }

    // ===== Interface =====
    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    fun setGuestId(guestId: Long) {
        this.guestId = guestId
    }

    fun goBack() {
        mNavigator.goBack()
    }

    fun onHelpClicked() {
        mNavigator.openHelp()
    }

    // ===== User Impl =====
    fun onPasswordFocusChanged(hasFocus: Boolean) {
        passwordFocused.value = hasFocus

        if (hasFocus) {
            hintVisible.value = false
        } else {
            // On leaving the field the hint shows unless the length rule is true; a null length
            // flag counts as not met.
            hintVisible.value = passwordLongEnough.value != true
        }
    }

    fun onNewPasswordFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            // Once set here, the edited flag goes back to false only after a successful submit.
            newPasswordEdited.value = true
        }

        newPasswordFocused.value = hasFocus
    }

    fun onConfirmFocusChanged(hasFocus: Boolean) {
        confirmPasswordFocused.value = hasFocus
    }

    fun refreshState() {
        // While the rules fail, passwordsMatch keeps its last value, which allValid ignores
        // because rulesMet is not true.
        if (rulesMet.value == true) {
            passwordsMatch.value = confirmPassword.value == newPassword.value
        }
        val allValid = rulesMet.value == true &&
            passwordsMatch.value == true &&
            passwordLongEnough.value == true
        // Reuse is checked only once everything else is valid, so an old and new value both
        // "Abc1!xyz" sets passwordReused true and disables submit.
        passwordReused.value = if (allValid) password.value == newPassword.value else false
        submitEnabled.value = allValid && passwordReused.value == false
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

    // ===== Networks =====
    fun submitPassword() {
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null field makes !! throw, which the catch below reports as UNKNOWN.
                val oldPassword = password.value!!
                val newPwd = newPassword.value!!
                val confirmPwd = confirmPassword.value!!
                val input = GuestSetPasswordInput(confirmPwd, newPwd, oldPassword)
                val result = guestPasswordRepository.setGuestPassword(guestId, input)
                if (GraphQLResponses.hasErrors(result)) {
                    errorType.postValue(ErrorType.UNKNOWN)
                } else {
                    // Any null along this cast chain gives a null code and takes the success
                    // branch.
                    val data = (result.data as GraphQLResData<*>?)?.data as GuestSetPasswordData?
                    val code = data?.updateGuestPassword?.error?.code
                    if (code == null) {
                        // Values are posted because this block runs on the IO dispatcher.
                        AppContext.instance().saveGuestPassword(newPassword.value!!)
                        password.postValue("")
                        confirmPassword.postValue("")
                        newPassword.postValue("")
                        newPasswordEdited.postValue(false)
                        // The navigator is called on the main dispatcher.
                        withContext(Dispatchers.Main) {
                            mNavigator.navigateToSuccess()
                        }
                    } else if (code == 997) {
                        errorVisible.postValue(true)
                    } else {
                        errorType.postValue(ErrorType.UNKNOWN)
                    }
                }
            } catch (e: Exception) {
                errorType.postValue(ErrorType.UNKNOWN)
            } finally {
                // Runs on success, error and exception alike, so loading is always cleared.
                loading.postValue(false)
            }
        }
    }

    // ===== Helpers =====
    private fun validateRules(): Boolean {
        val value = newPassword.value ?: ""
        hasUpperCase.value = PasswordValidator.hasUpperCase(value)
        hasLowerCase.value = PasswordValidator.hasLowerCase(value)
        hasDigit.value = PasswordValidator.hasDigit(value)
        hasSpecialChar.value = PasswordValidator.hasSpecialChar(value)

        return hasUpperCase.value == true &&
            hasLowerCase.value == true &&
            hasDigit.value == true &&
            hasSpecialChar.value == true
    }

    override fun onCleared() {
        super.onCleared()
        // These observers were added with observeForever, so nothing removes them unless this
        // does.
        password.removeObserver(passwordChangeObserver)
        newPassword.removeObserver(spaceFilterObserver)
        confirmPassword.removeObserver(confirmObserver)
    }

    // ===== Types =====
    interface Navigator {
        fun goBack()
        fun openHelp()
        fun navigateToSuccess()
    }

    // ===== Constants =====
    companion object {
        private const val MIN_PASSWORD_LENGTH = 8
    }
}
