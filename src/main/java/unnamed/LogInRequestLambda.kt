/*
 * Sends a login request, using the first-time endpoint when firstTimeData is present and the
 * regular logIn endpoint otherwise.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.FirstTimeLogInReqData
import cn.syvizo.android.hhonors.core.api.LogInReqData
import cn.syvizo.android.hhonors.core.api.LogInResData
import retrofit2.Response

class LogInRequestLambda(
    private val firstTimeData: FirstTimeLogInReqData?,
    private val accountHelper: AccountHelper,
    private val logInData: LogInReqData
) {
    suspend operator fun invoke(): Response<LogInResData> {
        return if (firstTimeData != null) {
            // Builds a fresh request joining logInData's username and password with
            // firstTimeData's code, prefix, formId and mobile.
            accountHelper.apiService.firstTimeLogIn(
                FirstTimeLogInReqData(
                    logInData.username, logInData.password,
                    firstTimeData.code, firstTimeData.prefix, firstTimeData.formId,
                    firstTimeData.mobile
                )
            )
        } else {
            accountHelper.apiService.logIn(logInData)
        }
    }
}
