/*
 * Holds the fingerprint sign-in choice, records it through Analytics and hands the outcome to the
 * Navigator, which must be set before dismiss or confirm is called.
 */
package cn.syvizo.android.hhonors.core.touchid

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import unnamed.Analytics
import unnamed.isTrue

class TouchIdPromptScreenViewModel : BaseScreenViewModel() {

    /**
     * Starts as true, so the choice counts as enabled until a button sets it.
     */
    val enabled: MutableLiveData<Boolean> = MutableLiveData(true)

    lateinit var mNavigator: Navigator

    fun setNavigator(navigator: Navigator) {
        this.mNavigator = navigator
    }

    fun dismiss() {
        // Closing without choosing is recorded as not enabled, whatever enabled holds.
        Analytics.trackTouchIdEnabled(false)
        mNavigator.cancel()
    }

    fun confirm() {
        Analytics.trackTouchIdEnabled(enabled.value)
        // Kept as the setting screen keeps it, so the next sign-in can use the fingerprint.
        Analytics.fingerprintLoginEnabled = enabled.value
        // enabled.value is nullable, so isTrue() supplies the plain Boolean that onTouchIdChanged
        // takes.
        mNavigator.onTouchIdChanged(enabled.value.isTrue())
    }

    interface Navigator {
        fun cancel()
        fun onTouchIdChanged(enable: Boolean)
    }
}
