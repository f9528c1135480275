/*
 * Handles one result of a lock-status poll for a stay. A null result or an undecided key state
 * schedules pollLockStatusStep on the helper's main handler after 10000 ms, while a decided state
 * ends the loop. It first copies the returned check-in, stay status and digital-key fields onto
 * stay, then checks checkout, a mismatched LSN and the primary key's status in that order. Each
 * final outcome updates the stay, reports to onLockStatus, logs and sends an analytics event;
 * attempt is a shared counter read only on rejection.
 */
package unnamed

import cn.syvizo.android.hhonors.core.extension.orFalse
import android.util.Log
import cn.syvizo.android.hhonors.core.bean.dk.StayDkeyStatus
import cn.syvizo.android.hhonors.core.bean.dk.StayPermType
import cn.syvizo.android.hhonors.core.bean.stay.CheckIn
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayData
import kotlin.jvm.internal.Ref

class StayLockStatusUpdate(
    private val stay: UpcomingStay,
    private val onLockStatus: (lockStatus: LockStatus) -> Unit,
    private val lockHelper: LockHelper,
    private val attempt: Ref.IntRef
) : suspend (UpcomingStayData?) -> Unit {
    override suspend fun invoke(data: UpcomingStayData?) {
        val stayStatus = data?.upcomingStay
        Log.d("LockHelper", "loop lock status: result: $stayStatus")
        if (stayStatus == null) {
            // 继续轮询
            lockHelper.mainHandler.postDelayed({
                lockHelper.pollLockStatusStep(stay, onLockStatus)
            }, 10000)
        } else {
            // Only roomAssigned is kept from the returned check-in; the other CheckIn fields are
            // set to null.
            stay.checkin = stayStatus.checkin?.let { CheckIn(null, null, it.roomAssigned, null) }
            stay.stayStatus = stayStatus.stayStatus
            stay.dkeyEligible = stayStatus.dkeyEligible.orFalse()
            stay.dKeys = stayStatus.dKeys
            stay.dkeyShareCount = stayStatus.dkeyShareCount.orZero()
            stay.dkeyShareEligible = stayStatus.dkeyShareEligible.orFalse()
            // This runs after the copy, so anything isCheckOut reads from stay is already
            // refreshed.
            val checkout = stay.isCheckOut()
            // Without a primary key, lsn and status are null, which skips the mismatch branch.
            val primaryDigitalKey = stay.dKeys?.firstOrNull { it.permType == StayPermType.PRIMARY.value }
            val lsn = primaryDigitalKey?.lsn?.toString()
            val status = primaryDigitalKey?.dkeyStatus
            val dkeyEventLsn = lockHelper.lsnEvent.value
            val analytics = ServiceLocatorInstance.getInstance().tracker
            val ctyhocn = stay.hotel?.ctyhocn

            if (checkout) {
                stay.updateLockStatus(LockStatus.Undefined(0))
                onLockStatus(LockStatus.Undefined(0))
                Log.d("LockHelper", "loop lock status: stay: status: unDefine - ${stay.stayId}")
                analytics.trackDigitalKeyApplyError(ctyhocn)
            } else {
                //房间LSN与当前记录的LSN不匹配
                if (lsn.isNullOrEmpty().not() && dkeyEventLsn.isNullOrEmpty().not() && lsn != dkeyEventLsn) {
                    stay.updateLockStatus(LockStatus.DuplicateBind())
                    onLockStatus(LockStatus.DuplicateBind())
                    Log.d("LockHelper", "loop lock status: stay: status: duplicationBinding - ${stay.stayId}")
                    analytics.trackDigitalKeyApplyError(ctyhocn)
                } else if (status == StayDkeyStatus.PROVISIONED.value) {
                    stay.updateLockStatus(LockStatus.Ready())
                    onLockStatus(LockStatus.Ready())
                    Log.d("LockHelper", "loop lock status: stay: status: ready - ${stay.stayId}")
                    analytics.trackKeyProvisioned(ctyhocn)
                } else if (status == StayDkeyStatus.REJECTED.value) {
                    // attempt.element is read at this moment, so it reflects the caller's current
                    // count.
                    stay.updateLockStatus(LockStatus.Rejected(attempt.element, 51))
                    onLockStatus(LockStatus.Rejected(attempt.element, 51))
                    Log.d("LockHelper", "loop lock status: stay: status: rejected - ${stay.stayId}")
                    analytics.trackDigitalKeyApplyError(ctyhocn)
                } else {
                    lockHelper.mainHandler.postDelayed({
                        lockHelper.pollLockStatusStep(stay, onLockStatus)
                    }, 10000)
                }
            }
        }
    }
}
