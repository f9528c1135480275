/*
 * Handles a failed DkKey creation: it logs the exception, sets the key status to 43, refreshes the
 * stay and tracks the error against the hotel.
 */
package unnamed

import android.util.Log
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay

internal fun handleDkKeyCreateError(exception: Exception, lockStatus: LockStatus.ViewState, stay: UpcomingStay) {
    Log.d("LockHelper", "create DkKey: failed: $exception")
    lockStatus.keyStatus.value = 43
    stay.updateSelf()
    ServiceLocator.get().stayAnalytics.trackDigitalKeyApplyError(stay.hotel?.ctyhocn)
}
