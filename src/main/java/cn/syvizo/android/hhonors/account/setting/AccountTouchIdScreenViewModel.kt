/*
 * Holds the Touch ID screen state as LiveData seeded from the account repository, and forwards
 * cancel and result requests to an attached Navigator. checkTouchIdEnabled clears the dialog flag,
 * writes both values back and then reports whether Touch ID is on.
 */
package cn.syvizo.android.hhonors.account.setting

import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.account.AccountRepository
import di.annotation.FieldInjection

class AccountTouchIdScreenViewModel @FieldInjection constructor(
    private val repository: AccountRepository = AccountRepository.getInstance()
) : BaseScreenViewModel() {

    /**
     * requestCancel and notifyResult throw if they are called before attachNavigator sets this.
     */
    private lateinit var navigator: Navigator

    val dialogVisible = MutableLiveData<Boolean>(false)
    /**
     * A null from the repository becomes false here.
     */
    val touchIdEnabled = MutableLiveData(repository.getTouchIdEnabled() == true)
    val touchIdAvailable = MutableLiveData(repository.getTouchIdAvailable())

    fun requestCancel() {
        navigator.cancel()
    }

    fun checkTouchIdEnabled(cb: (Boolean) -> Unit) {
        dialogVisible.postValue(false)
        repository.updateTouchIdSetting(
            touchIdEnabled.value,
            touchIdAvailable.value
        )
        cb(touchIdEnabled.value == true)
    }

    fun attachNavigator(navigator: Navigator) {
        this.navigator = navigator
    }

    fun notifyResult() {
        navigator.showResultDialog()
    }

    interface Navigator {
        fun cancel()

        fun showResultDialog()
    }
}
