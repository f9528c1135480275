/*
 * Backs a support policy dialog: acceptPolicy records acceptance in memory and under a boolean key
 * in the injected storage, while agree and decline clicks only forward to a
 * SupportPolicyNavigator.
 */
package cn.syvizo.android.hhonors.home

import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import javax.inject.Inject
import javax.inject.Named

class SupportPolicyAlertViewModel @Inject constructor(
    @Named("AppLocalStorage")
    private val mAppLocalStorage: AccountLocalStorage
) : BaseScreenViewModel() {

    private lateinit var mNavigator: SupportPolicyNavigator
    /**
     * Starts false for each instance, so isAccepted reflects only this instance's acceptPolicy
     * calls, not the stored value.
     */
    private var accepted: Boolean = false

    fun setNavigator(navigator: SupportPolicyNavigator) {
        mNavigator = navigator
    }

    fun acceptPolicy() {
        accepted = true
        mAppLocalStorage.setBoolean("boolean_support_policy_accepted", accepted)
    }

    /**
     * Does not record acceptance; acceptPolicy has to be called separately.
     */
    fun onAgreeClick() {
        mNavigator.showNextScreen()
    }

    fun isAccepted(): Boolean {
        return accepted
    }

    fun onDeclineClick() {
        mNavigator.dismissDialog()
    }

    interface SupportPolicyNavigator {
        fun showNextScreen()
        fun dismissDialog()
    }
}
