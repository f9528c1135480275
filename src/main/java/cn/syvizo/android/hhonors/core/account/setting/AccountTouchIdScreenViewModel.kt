/*
 * Holds the fingerprint-login switch state for the settings screen and writes it to
 * Analytics.fingerprintLoginEnabled when the setting is saved.
 */
package cn.syvizo.android.hhonors.core.account.setting

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import unnamed.Analytics
import cn.syvizo.android.hhonors.core.util.BooleanUtils

class AccountTouchIdScreenViewModel : BaseScreenViewModel() {
    lateinit var navigator: Navigator

    val hasChanges = MutableLiveData(false)
    /**
     * A null stored value starts as false.
     */
    val touchIdEnabled = MutableLiveData(Analytics.fingerprintLoginEnabled == true)

    fun saveSetting(cb: (Boolean) -> Unit) {
        // Cleared first, so the observer disables save before the callback shows its dialog.
        hasChanges.value = false
        Analytics.fingerprintLoginEnabled = touchIdEnabled.value
        cb(BooleanUtils.orFalse(touchIdEnabled.value))
    }

    interface Navigator {
        fun cancel()
        fun save()
    }
}
