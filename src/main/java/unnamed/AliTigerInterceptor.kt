/*
 * An OkHttp interceptor that signs the body of Retrofit calls whose method carries
 * RuntimeFunction, sending the signature in a wToken header. It then passes the response headers
 * and body to TigerTallyAPI.cptCheck. Signing waits first, for about 3 seconds at most, for
 * CaptchaSession.initialized. The original unsigned request is sent instead if that wait fails, if
 * there is no readable body, or if an unexpected exception occurs. AliTigerCaptchaException and
 * AccountTokenException always reach the caller.
 */
package unnamed

import android.util.Log
import cn.syvizo.android.hhonors.lib.aigertally.AliTigerCaptchaException
import cn.syvizo.android.hhonors.lib.api.AccountTokenException
import com.aliyun.TigerTally.TigerTallyAPI
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import retrofit2.Invocation
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class AliTigerInterceptor : Interceptor {

    /**
     * 从 okhttp3.Request body 提取请求体字节数组
     */
    fun readBodyBytes(body: RequestBody?): ByteArray? {
        body ?: return null
        return try {
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readByteArray()
        } catch (e: Exception) {
            Log.e(TAG, "读取请求体字节失败", e)
            null
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()

        // Retrofit sets the Invocation tag, so requests built elsewhere have none and pass through
        // unchanged.
        val invocation = originalRequest.tag(Invocation::class.java)
        val isListApi =
            invocation?.method()?.isAnnotationPresent(RuntimeFunction::class.java) == true
        if (!isListApi) {
            return chain.proceed(originalRequest)
        }
        val type = originalRequest.url.queryParameter("type")
        Log.d(TAG, "需要加签: $type (type=$type)")

        if (!CaptchaSession.initialized.get()) {
            // 最多等待 30 次，每次 100ms
            runBlocking {
                // Thirty checks 100 ms apart bound the wait to about 3 seconds, and runBlocking
                // holds the calling OkHttp thread for that time.
                repeat(30) {
                    if (CaptchaSession.initialized.get()) return@runBlocking
                    delay(100L)
                }
            }

            if (!CaptchaSession.initialized.get()){
                Log.d(TAG, "initAliCaptch sad")
                return chain.proceed(originalRequest)
            }
        }

        return try {
            // Any other method, such as PATCH, is signed as POST.
            val requestType = when (originalRequest.method.uppercase()) {
                "GET" -> TigerTallyAPI.RequestType.GET
                "POST" -> TigerTallyAPI.RequestType.POST
                "PUT" -> TigerTallyAPI.RequestType.PUT
                "DELETE" -> TigerTallyAPI.RequestType.DELETE
                else -> TigerTallyAPI.RequestType.POST
            }
            // A request with no body, as OkHttp GET requests have, gets null here and goes out
            // unsigned.
            val sendBody =
                readBodyBytes(originalRequest.body)
                    ?: return chain.proceed(originalRequest)

            // The rebuilt body carries exactly the bytes that were signed and keeps the original
            // content type.
            val newBody = sendBody
                .toRequestBody(originalRequest.body?.contentType())

            val aliTokenResult = TigerTallyAPI.vmpSign(1, sendBody)

            Log.d(TAG, "wToken: <redacted>")

            val host = originalRequest.url.host
            val requestBuilder = originalRequest.newBuilder()
                .method(originalRequest.method, newBody)
            // 添加签名请求头
            requestBuilder.addHeader("wToken", aliTokenResult)
            requestBuilder.addHeader("Host", host)
            val builtRequest = requestBuilder.build()
            val response = chain.proceed(builtRequest)
            // peekBody reads a copy, so the returned response body is still unread. If cptCheck
            // throws, the response is closed and the outer catch sends the original request again.
            val checkResult = try {
                TigerTallyAPI.cptCheck(
                    response.headers("Set-Cookie").joinToString(";"),
                    response.peekBody(Long.MAX_VALUE).string()
                )
            } catch (e: Exception) {
                response.close()
                throw e
            }
            Log.d(TAG, "验证码检查结果: $checkResult")
            // Any non-zero result becomes an AliTigerCaptchaException that carries the type query
            // value.
            if (checkResult != 0) {
                Log.d(TAG, "展示滑块弹窗")
                throw AliTigerCaptchaException(type)
            }
            response
        }catch (e: AliTigerCaptchaException) {
            throw e
        } catch (e: AccountTokenException) {
            throw e
        } catch (e: Exception) {
            chain.proceed(originalRequest)
        }
    }

    companion object {
        private const val TAG = "AliTigerHelper"
    }
}
