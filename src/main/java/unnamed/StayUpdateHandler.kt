/*
 * Handles a refreshed upcoming stay after a key creation step. It copies the server's check-in,
 * status and key fields onto the local stay, then checks, in order: checked out gives Undefined,
 * an LSN conflict gives DuplicationBinding, and a provisioned primary key gives Ready. Otherwise
 * it runs the next creation step. A null result or missing upcomingStay changes nothing.
 */
package unnamed

import android.util.Log
import cn.syvizo.android.hhonors.core.bean.dk.StayDkeyStatus
import cn.syvizo.android.hhonors.core.bean.dk.StayPermType
import cn.syvizo.android.hhonors.core.bean.stay.CheckIn
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayData

class StayUpdateHandler(
        private val stay: UpcomingStay,
        private val lockHelper: LockHelper,
        private val resId: Long,
        private val orderId: Long,
        private val lockState: LockState
):
        suspend(UpcomingStayData?) -> Unit {
    override suspend fun invoke(result: UpcomingStayData?) {
        val upcomingStay = result?.upcomingStay
        Log.d("LockHelper", "create DkKey: update stay - result: ${upcomingStay?.stayId}")
        upcomingStay?.apply {
            // Only roomAssigned is kept from the server check-in, and a null check-in clears the
            // local one.
            stay.checkin = checkin?.let {
                CheckIn(null, null, it.roomAssigned, null)
            }
            stay.stayStatus = this.stayStatus
            stay.dkeyEligible = this.dkeyEligible
            stay.dKeys = this.dKeys
            stay.dkeyShareCount = this.dkeyShareCount
            stay.dkeyShareEligible = this.dkeyShareEligible
            val checkOut = stay.isCheckOut
            // The first key whose permType matches PRIMARY supplies both LSN and status. With no
            // such key, the LSN is null and the duplication check is skipped.
            val primaryKey = stay.dKeys?.firstOrNull { it.permType == StayPermType.PRIMARY.value }
            val lsnKey = primaryKey?.lsn?.toString()
            val keyStatus = primaryKey?.dkeyStatus
            if (checkOut) {
                stay.updateLockStatus(LockState.Undefined(0))
                Log.d("LockHelper", "create DkKey: status: unDefine - update stay: ${stay.stayId}")
                Analytics2.getInstance().tracker.trackDigitalKeyApplyError(stay.hotel?.ctyhocn)
                return
            }
            val eventValue = lockHelper.lsnEvent.value
            // Both sides must be non-empty to conflict. For example, key LSN "12" against event
            // "34" is a conflict, while a missing event value never is.
            if (!lsnKey.isNullOrEmpty() && !eventValue.isNullOrEmpty() && lsnKey != eventValue) {
                stay.updateLockStatus(LockState.DuplicationBinding())
                Log.d("LockHelper", "create DkKey: status: duplicationBinding - update stay: ${stay.stayId}")
                Analytics2.getInstance().tracker.trackDigitalKeyApplyError(stay.hotel?.ctyhocn)
                return
            }
            if (keyStatus == StayDkeyStatus.PROVISIONED.value) {
                stay.updateLockStatus(LockState.Ready())
                Log.d("LockHelper", "create DkKey: status: ready - update stay: ${stay.stayId}")
                Analytics2.getInstance().tracker.trackKeyProvisioned(stay.hotel?.ctyhocn)
                return
            }
            // lockState must be LockState.Creating here, or the cast throws.
            LockHelper.createDkKeyStep(lockHelper, resId, orderId, stay, lockState as LockState.Creating)
        }
    }
}
