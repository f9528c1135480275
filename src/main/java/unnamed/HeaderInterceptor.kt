package unnamed

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's common headers to each image request: the device's user agent and its language.
 * Headers the request already carries are kept.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        if (request.header("User-Agent") == null) {
            System.getProperty("http.agent")?.takeIf { it.isNotEmpty() }?.let { builder.header("User-Agent", it) }
        }
        if (request.header("Accept-Language") == null) {
            builder.header("Accept-Language", Locale.getDefault().toLanguageTag())
        }
        return chain.proceed(builder.build())
    }
}
