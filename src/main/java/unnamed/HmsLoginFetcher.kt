/*
 * Wraps an HMS login as a no-argument suspend function that sends the stored authCode through
 * GraphQLApi and returns the raw response.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.GraphQLApi
import cn.syvizo.android.hhonors.core.bean.dk.HMSLoginData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response

class HmsLoginFetcher(val authCode: String): suspend() -> Response<GraphQLResData<HMSLoginData>> {
    override suspend fun invoke(): Response<GraphQLResData<HMSLoginData>> {
        val nb = GraphQLApi.getInstance()
        return nb.hmsLogin2(authCode)
    }
}
