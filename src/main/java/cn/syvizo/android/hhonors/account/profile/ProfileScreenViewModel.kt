/*
 * Exposes the signed-in guest's emails and payment methods as LiveData lists. Each list is mapped
 * from AccountRepository.guestLiveData, so it is recomputed whenever that guest value changes.
 */
package cn.syvizo.android.hhonors.account.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import cn.syvizo.android.hhonors.core.account.AccountRepository
import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import cn.syvizo.android.hhonors.core.bean.profile.GuestEmail
import cn.syvizo.android.hhonors.core.bean.profile.GuestPaymentMethod
import di.annotation.FieldInjection

/**
 * With no argument, the shared AccountRepository instance is used.
 */
class ProfileScreenViewModel @FieldInjection constructor(
    private val account: AccountRepository = AccountRepository.getInstance(),
) : BaseScreenViewModel() {

    /**
     * Both lists follow the signed-in guest; they are empty while nobody is signed in.
     */
    val profileItems: LiveData<List<GuestEmail>> = account.guestLiveData.map { it?.personalinfo?.emails.orEmpty() }

    val secondaryItems: LiveData<List<GuestPaymentMethod>> = account.guestLiveData.map { it?.personalinfo?.paymentMethods.orEmpty() }

}
