/*
 * Records whether the user accepted a policy alert and forwards home and close actions to a
 * Navigator, which setNavigator must supply before goToHome or closeAlert runs.
 */
package cn.syvizo.android.hhonors.core.home

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import unnamed.AppLocalStorage

class SupportPolicyAlertViewModel : BaseScreenViewModel() {
    companion object {
        const val ACCEPTED_POLICY_VALUE = "acceptedFirstPolicy"
    }

    private lateinit var mNavigator: Navigator
    private var policyAccepted = false

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    fun acceptPolicy() {
        // The flag belongs to this instance only, while the stored string persists under the
        // privacy_policy_version key.
        policyAccepted = true
        AppLocalStorage.getInstance().setString("privacy_policy_version", ACCEPTED_POLICY_VALUE)
    }

    fun goToHome() = mNavigator.navigateToHome()
    fun isPolicyAccepted() = policyAccepted

    fun closeAlert() = mNavigator.close()

    interface Navigator {
        fun navigateToHome()
        fun close()
    }
}
