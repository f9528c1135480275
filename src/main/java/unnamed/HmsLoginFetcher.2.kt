/*
 * Wraps the HMS login call, which sends the login token through the account helper's API service
 * and returns the raw Retrofit response.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.dk.HMSLoginData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import retrofit2.Response

class HmsLoginFetcher(private val accountHelper: AccountHelper, private val loginToken:String) {
    suspend operator fun invoke(): Response<GraphQLResData<HMSLoginData>> {
        return accountHelper.apiService.hmsLogin2(loginToken)
    }
}
