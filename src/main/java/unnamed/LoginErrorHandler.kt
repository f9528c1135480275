/*
 * Turns a login exception into a LoginCallback result. When withFlag is set, every error is
 * reported as success with null. Otherwise captcha errors start a captcha flow, admin locks are
 * reported as failures, and other errors become a null success.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.lib.aigertally.AliTigerCaptchaException
import cn.syvizo.android.hhonors.lib.api.AccountAdminLockedException
import cn.syvizo.android.hhonors.lib.api.ApiErrorException

/**
 * 登录错误处理
 */
internal class LoginErrorHandler(
    private val withFlag: Boolean,
    private val callback: LoginCallback<String>
) {
    suspend fun handle(exception: Exception) {
        if (withFlag) {
            callback.onSuccess(null)
        } else {
            when (exception) {
                is AliTigerCaptchaException -> {
                    // The captcha flow gets the active session and a CaptchaRetryCallback that
                    // holds the original callback and exception. Its two other lambdas report
                    // NullPointerException failures.
                    val session = AppContextHolder.activeSession
                    val loginCallback = this.callback
                    val retryCallback = CaptchaRetryCallback(loginCallback, exception)

                    CaptchaSession.handleCaptchaException(
                        session, exception, false,
                        retryCallback,
                        { flag -> reportNullWithFlag(loginCallback, flag) },
                        { reportNull(loginCallback) }
                    )
                }
                is AccountAdminLockedException -> callback.onFailure(exception)
                else -> {
                    // Only an ApiErrorException carries an ApiError. Any other exception yields
                    // null here and ends in onSuccess(null).
                    val apiError: ApiError? = (exception as? ApiErrorException)
                        ?.errorWrapper
                        ?.error

                    // An API error that AccountLockUtil flags as admin-locked is reported as a new
                    // AccountAdminLockedException, so both lock paths give callers the same
                    // failure type.
                    if (apiError != null && AccountLockUtil.isAccountAdminLocked(apiError)) {
                        callback.onFailure(AccountAdminLockedException())
                    } else {
                        callback.onSuccess(null)
                    }
                }
            }
        }
    }

    companion object {
        fun reportException(callback: LoginCallback<String>, e: Exception) {
            callback.onFailure(e)
        }

        fun reportNullWithFlag(callback: LoginCallback<String>, flag: Boolean) {
            callback.onFailure(NullPointerException())
        }

        fun reportNull(callback: LoginCallback<String>) {
            callback.onFailure(NullPointerException())
        }
    }
}
