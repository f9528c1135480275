package unnamed

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/** Reports each API reply that is not a success; the reply itself goes back unchanged. */
class ApiResponseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            Log.w(TAG, "${request.method} ${request.url.encodedPath} failed: ${response.code}")
        }
        return response
    }

    private companion object {
        const val TAG = "ApiResponse"
    }
}
