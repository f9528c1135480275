/*
 * Builds a single OkHttpClient on first use, keeps it in a field, and hands it to Retrofit to
 * create GraphQlApiService. getHttpClient returns the stored client on later calls.
 * createApiService builds a new Retrofit instance on every call, with the base URL taken from the
 * api.baseUrl system property or a default.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * API客户端提供者
 * 统一管理OkHttpClient和Retrofit实例
 */
object ApiClientProvider {
    const val CACHE_SIZE_BYTES = 4 * 1024 * 1024L

    private var cachedClient: OkHttpClient? = null

    fun getHttpClient(): OkHttpClient {
        if (cachedClient != null) return cachedClient!!
        // Interceptors run in the order they are added, so each one sees the request as changed by
        // those before it.
        cachedClient = OkHttpClient.Builder()
            .addInterceptor(ChainInterceptor())
            .addInterceptor(ApiRequestInterceptor())
            .addInterceptor(ApiResponseInterceptor())
            .addInterceptor(ApiNetworkInterceptor())
            .addInterceptor(AliTigerInterceptor())
            .addInterceptor(AuthHeaderInterceptor())
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        return cachedClient!!
    }

    fun createApiService(): GraphQlApiService {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.baseUrl", "https://api.example/"))
            .client(getHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GraphQlApiService::class.java)
    }
}
