/*
 * Holds the guest profile for the profile screen, backed by the store from PrefsHolder.
 */
package cn.syvizo.android.hhonors.core.account.profile

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.Guest
import unnamed.GuestProfileStore
import unnamed.PrefsHolder

@StabilityInferred(parameters = 0)
class ProfileScreenViewModel: BaseScreenViewModel() {
    val profileRepository: GuestProfileStore = PrefsHolder.getGuestProfileStore()

    /**
     * On first access, it is seeded once from the store.
     */
    val guestLiveData: MutableLiveData<Guest> by lazy {
        MutableLiveData(profileRepository.loadGuest())
    }
}
