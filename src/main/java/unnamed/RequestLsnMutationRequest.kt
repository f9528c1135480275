/*
 * Sends the request LSN mutation and returns the data from the response body, or null when there
 * is no body.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.dk.RequestLSNMutationData

private suspend fun requestLsnMutationRequest(lsn: String): RequestLSNMutationData? {
    return GraphQlQueries.getInstance()
        .requestLsn(lsn)
        .body()
        ?.data as RequestLSNMutationData?
}
