package cn.syvizo.android.hhonors.core.dk

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import unnamed.LockStatus

/** Actions on a stay's digital key request. */
object StayActionHelper {
    /** Puts a stay whose key request failed back to idle, so the guest can ask again. */
    fun clearFailedRequest(stay: UpcomingStay) {
        stay.lockStatus.value = LockStatus.Idle()
    }
}
