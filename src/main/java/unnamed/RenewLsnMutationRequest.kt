/*
 * Sends the renew LSN mutation and returns the data from the response body, or null when there is
 * no body.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.dk.RenewLSNMutationData

private suspend fun renewLsnMutationRequest(lsn: String): RenewLSNMutationData? {
    return GraphQlQueries.getInstance()
        .renewLsn(lsn)
        .body()
        ?.data as RenewLSNMutationData?
}
