package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import cn.syvizo.android.hhonors.core.bean.profile.LinkedAccount
import cn.syvizo.android.hhonors.core.model.Tier

/**
 * The signed-in member as the main screen reads it: the account's guest, tier and linked account,
 * plus the main screen's own launch and share-login flags.
 */
class UserManager private constructor() {
    private val account: AccountHelper get() = AccountHelper.getInstance()

    val tier: Tier get() = account.tier

    val guest: MutableLiveData<Guest?> get() = account.guestLiveData

    var guestInitialized: Boolean
        get() = account.guestInitialized
        set(value) {
            account.guestInitialized = value
        }

    val linkedAccount: MutableLiveData<Resource<LinkedAccount>> get() = account.linkedAccountLiveData

    fun isLoggedIn(): Boolean = account.isLoggedIn

    /** True until the main screen has taken over from the splash. */
    val isLaunching = MutableLiveData(true)

    /** The account tab's badge: shown while the member has not yet opened the linked-account tips. */
    val accountBadge: LiveData<Boolean> = account.linkedFlagLiveData.map { clicked -> clicked != true && account.isLoggedIn }

    /** True once a signed-in member's guest profile has arrived. */
    val profileReady: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(account.guestLiveData) { guest -> value = guest != null }
    }

    /** Whether the last sign-in succeeded; null when none has finished. */
    val loginSucceeded: MutableLiveData<Boolean?> = MediatorLiveData<Boolean?>(null).apply {
        addSource(account.loggedInEvent) { loggedIn -> if (loggedIn != null) value = loggedIn }
    }

    companion object {
        private val instance by lazy { UserManager() }

        @JvmStatic
        fun get(): UserManager = instance
    }
}
