/*
 * Holds the credential text and submit state for an enrollment on-board dialog as LiveData. It
 * forwards the continue, sign-in and back actions to a navigator, which the screen must supply
 * through setNavigator before any of those actions is called.
 */
package cn.syvizo.android.hhonors.core.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import unnamed.PageSource
import unnamed.SessionSourceState

class EnrollmentOnBoardDialogViewModel : BaseScreenViewModel() {

    /**
     * Must be set through setNavigator before onContinue, onSignIn or onBackPressed runs, because
     * reading this lateinit field before that throws.
     */
    private lateinit var mViewModelNavigator: ViewModelNavigator
    private val mutablePassword: MutableLiveData<String> = MutableLiveData()
    private val mutableHhonorsNumber: MutableLiveData<String> = MutableLiveData()
    val password: LiveData<String> = mutablePassword
    val hhonorsNumber: LiveData<String> = mutableHhonorsNumber
    val submitEnabled: MutableLiveData<Boolean> = MutableLiveData()

    fun onContinue() {
        mViewModelNavigator.navigateToHome()
    }

    fun onSignIn() {
        mViewModelNavigator.navigateToSignIn()
    }

    fun updateCredentials(password: String, hhonorsNumber: String) {
        mutablePassword.postValue(password)
        mutableHhonorsNumber.postValue(hhonorsNumber)
        // The flag comes from SessionSourceState alone, not from the strings passed in. postValue
        // hands all three values to observers later, on the main thread.
        submitEnabled.postValue(
            SessionSourceState.source == PageSource.MAINACTIVITY && !SessionSourceState.trackingEnabled && SessionSourceState.refreshing
        )
    }

    fun onBackPressed() {
        mViewModelNavigator.navigateBack()
    }

    fun setNavigator(navigator: ViewModelNavigator) {
        this.mViewModelNavigator = navigator
    }

    interface ViewModelNavigator {
        fun navigateToHome()
        fun navigateBack()
        fun navigateToSignIn()
    }
}
