package unnamed

import android.content.Intent
import cn.syvizo.android.hhonors.app.AccessTokenReceiver
import cn.syvizo.android.hhonors.lib.api.AccountTokenException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the signed-in member's token with requests that carry no Authorization header of their
 * own, and turns a 401 reply to a request that carried a token into [AccountTokenException], so
 * callers see the session as expired, and tells the app so by the access-token-expired broadcast (the legacy host)
 * and the session status (the screens of core).
 */
class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // A sign-in carries the member's credentials, not the token of an earlier session.
        if (request.header("Authorization").isNullOrBlank() && !request.url.encodedPath.endsWith(GraphQlApiService.loginPath)) {
            val token = AppLocalStorage.getInstance().getAccessToken()
            if (token.isNotEmpty()) {
                request = request.newBuilder()
                    .header("Authorization", getAccessTokenForV4(LoginSession.getInstance()))
                    .build()
            }
        }
        val response = chain.proceed(request)
        if (response.code == 401 && !request.header("Authorization").isNullOrBlank()) {
            response.close()
            AppContextHolder.getAppContext().let { it.sendBroadcast(Intent(AccessTokenReceiver.ACTION).setPackage(it.packageName)) }
            AccountManager.instance.sessionStatus.postValue(true)
            throw AccountTokenException()
        }
        return response
    }
}
