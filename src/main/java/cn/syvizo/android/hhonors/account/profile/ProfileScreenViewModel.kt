package cn.syvizo.android.hhonors.account.profile

import cn.syvizo.android.hhonors.core.base.BaseScreenViewModel
import f.c.c0
import h.b.a_2
import hotel.app.android.lib.core.model.EmailItem
import hotel.app.android.lib.core.model.LiveStays
import hotel.app.android.lib.core.model.PaymentItem
import hotel.app.android.lib.core.storage.HolidayStorage

class ProfileScreenViewModel @a_2 constructor(
    private val mRealm: c0,
) : BaseScreenViewModel() {

    /**
     * Both lists are built once, when the view model is created, from mRealm.
     */
    val profileItems: LiveStays<EmailItem> = LiveStays(HolidayStorage.getProfileItems(mRealm))

    val secondaryItems: LiveStays<PaymentItem> = LiveStays(HolidayStorage.getSecondaryItems(mRealm))

    /**
     * Closes mRealm when the screen goes away, so the lists built from it should not be read
     * afterwards.
     */
    public override fun onCleared() {
        mRealm.close()
        super.onCleared()
    }

}
