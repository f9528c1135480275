/*
 * Queries key SSI configs for the given keys with a token. It yields null when the response, its
 * body or its data is missing.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.dk.AllKeySSIConfigsQueryData

class SsiConfigsFetcher(private val keys: List<String>, private val token: String) : suspend() -> AllKeySSIConfigsQueryData? {
    override suspend fun invoke(): AllKeySSIConfigsQueryData? {
        val nb = GraphQlQueries.getInstance()
        return nb.getAllKeySsiConfigs(keys, token)?.body()?.data
    }
}
