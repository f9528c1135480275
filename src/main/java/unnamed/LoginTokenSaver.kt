/*
 * Saves a successful login session and reports the authorization string to the callback.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.LogInResData

/**
 * 保存登录 Token
 */
internal class LoginTokenSaver(
    private val helper: AccountHelper,
    private val callback: LoginCallback<String>
) {
    suspend fun save(data: LogInResData?) {
        // A null response, an empty token or an empty guest id skips saving and reports success
        // with null.
        if (data != null && data.accessToken.isNotEmpty() && data.userClaims.guestId.isNotEmpty()) {
            // A missing exp or expiresIn is stored as 0.
            AccountHelper.saveSession(
                helper,
                data.tokenType,
                data.accessToken,
                data.userClaims.hhonorsNumber,
                data.userClaims.guestId.toLong(),
                data.exp ?: 0L,
                data.expiresIn ?: 0L
            )

            callback.onSuccess(helper.buildAuthorization(data.tokenType, data.accessToken))
        } else {
            callback.onSuccess(null)
        }
    }
}
