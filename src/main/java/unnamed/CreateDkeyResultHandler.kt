/*
 * Applies the result of a digital key creation request. If the response carries an error code, the
 * create state becomes 43 and the error is tracked; otherwise it becomes 42 and the stay is queued
 * as pending. The stay refreshes itself in both cases.
 */
package unnamed

import android.util.Log
import cn.syvizo.android.hhonors.core.bean.dk.CreateDkeyMutationData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay

class CreateDkeyResultHandler(
    private val lockState: LockStatus.CreateKey,
    private val stay: UpcomingStay,
    private val lockHelper: LockHelper
): suspend(CreateDkeyMutationData?) -> Unit {
    override suspend fun invoke(result: CreateDkeyMutationData?) {
        val dkeys = result?.createDKey?.data
        val error = result?.createDKey?.error
        Log.d("LockHelper", "create DkKey: result: $dkeys")
        // A null result has no error code, so it takes the success branch.
        if (error?.code != null) {
            lockState.createState.value = 43
            ServiceLocatorInstance.getInstance().tracker.trackDigitalKeyApplyError(stay.hotel?.ctyhocn)
        } else {
            lockState.createState.value = 42
            lockHelper.addPendingStay(stay)
        }
        stay.updateSelf()
    }
}
