/*
 * Routes a login exception through CaptchaSession.handleError, which picks one of three outcomes.
 * It can rerun the whole login flow, report through AccountHelper's error callback, or pass the
 * exception straight to errorCallback with a null ApiError.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.api.FirstTimeLogInReqData
import cn.syvizo.android.hhonors.lib.LocalCe

class LogInErrorHandler(
    private val captchaSession: CaptchaSession,
    private val flag: Boolean,
    private val accountHelper: AccountHelper,
    private val coroutineScope: LoginHost,
    private val localCe: LocalCe,
    private val firstTimeData: FirstTimeLogInReqData?,
    private val onFinished: () -> Unit,
    private val errorCallback: (Exception, ApiError?) -> Unit
) {
    suspend operator fun invoke(exception: Exception) {
        CaptchaSession.handleError(
            captchaSession,
            exception,
            flag,
            {
                // The retry reuses the same captcha session, localCe and first-time data, and
                // always passes true in the fifth position.
                accountHelper.logInFlow(
                    coroutineScope,
                    captchaSession,
                    localCe,
                    firstTimeData,
                    true,
                    onFinished,
                    errorCallback
                )
            },
            { _: Boolean ->
                AccountHelper.toErrorCallback(accountHelper, errorCallback).invoke(exception)
            },
            { errorCallback(exception, null) }
        )
    }
}
