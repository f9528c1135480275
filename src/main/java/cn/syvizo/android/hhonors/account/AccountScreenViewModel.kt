/*
 * Exposes the account screen's sign-in state from the repository and its stored-data check from
 * local storage, and forwards every open, back and sign-out action to a Navigator. The navigator
 * must be attached through setNavigator before any action method runs, because each one reads the
 * lateinit field directly. Both dependencies default to the shared instances from getInstance, so
 * callers only pass them in to supply other instances.
 */
package cn.syvizo.android.hhonors.account

import cn.syvizo.android.hhonors.core.account.AccountRepository
import cn.syvizo.android.hhonors.core.contract.AccountScreenContract
import lib.app.android.shared.core.util.hasFeatureData
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import di.annotation.FieldInjection

class AccountScreenViewModel @FieldInjection constructor(
    private val mFeatureLocalStorage: AccountLocalStorage = AccountLocalStorage.getInstance(),
    private val mRepo: AccountRepository = AccountRepository.getInstance()
) : BaseScreenViewModel(), AccountScreenContract {

    interface Navigator {
        fun navigateToProfile()
        fun navigateToPoints()
        fun navigateToHelp()
        fun navigateToSettings()
        fun navigateToCheckIn()
        fun navigateToSignIn()
        fun navigateToRegister()
        fun navigateToForgotPassword()
        fun navigateToContactUs()
        fun navigateToPrivacy()
        fun navigateToTerms()

        fun navigateBack()
        fun signOut()
    }

    /**
     * Reading this before setNavigator throws UninitializedPropertyAccessException, and every
     * action method below reads it.
     */
    private lateinit var mNavigator: Navigator

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    fun isSignedIn(): Boolean {
        return mRepo.isLoggedIn
    }

    fun hasStoredData(): Boolean {
        return mFeatureLocalStorage.hasFeatureData()
    }

    fun openSignIn() = mNavigator.navigateToSignIn()

    fun openRegister() = mNavigator.navigateToRegister()

    fun openForgotPassword() = mNavigator.navigateToForgotPassword()

    fun openProfile() = mNavigator.navigateToProfile()

    fun openPoints() = mNavigator.navigateToPoints()

    fun openHelp() = mNavigator.navigateToHelp()

    fun goBack() = mNavigator.navigateBack()

    fun openSettings() = mNavigator.navigateToSettings()

    fun openCheckIn() = mNavigator.navigateToCheckIn()

    fun openContactUs() = mNavigator.navigateToContactUs()

    fun openPrivacy() = mNavigator.navigateToPrivacy()

    fun openTerms() = mNavigator.navigateToTerms()

    /**
     * Support goes to the same help destination as openHelp.
     */
    fun openSupport() = mNavigator.navigateToHelp()

    /**
     * Sign-out is left entirely to the navigator; nothing here touches the repository.
     */
    fun requestSignOut() = mNavigator.signOut()
}
