/*
 * Sends the login request through the retrofit API and returns the raw response.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.LogInReqData
import cn.syvizo.android.hhonors.core.api.LogInResData

import retrofit2.Response

/**
 * 登录 API 调用
 */
internal class LoginApiCall(
    private val helper: AccountHelper,
    private val data: LogInReqData
) {
    /**
     * execute() blocks the current thread until the response arrives.
     */
    suspend operator fun invoke(): Response<LogInResData> {
        return AccountHelper.getApiService(helper)
            .retrofitApi
            .login(data)
            .execute()
    }
}
