package cn.syvizo.android.hhonors.login

import unnamed.AccountHelper
import unnamed.ServiceLocatorInstance

/** What the legacy host's sign-in screen reports and keeps beyond its view model. */
class LoginPresenter {

    /** The sign-in screen was shown. */
    fun onScreenShown() = ServiceLocatorInstance.get().tracker.trackScreenView()

    /** The join page on the web site was opened from the sign-in screen. */
    fun onSignUpOpened() = ServiceLocatorInstance.get().tracker.trackScreen()

    /** Whether the number and password of a sign-in are kept for the next one; not keeping them forgets those kept. */
    fun setSaveLoginInfo(set: Boolean) {
        if (!set) AccountHelper.getInstance().clearCe()
    }
}
