/*
 * Pulls the auth code from an LSN request result and passes it to a callback as either a value or
 * an error.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.dk.RequestLSNMutationData

private fun authCodeCallback(data: RequestLSNMutationData?, callback: (String?, Throwable?) -> Unit) {
    val authCode = data?.requestLSN?.authCode
    TrackerInstance.getInstance()
    // A null code and an empty code both go to the error branch.
    if (!(authCode == null || authCode.isEmpty())) {
        callback.invoke(authCode, null as Throwable?)
    } else {
        callback(null, NullPointerException())
    }
}
