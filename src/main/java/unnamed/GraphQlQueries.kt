package unnamed

import android.util.Log
import cn.syvizo.android.hhonors.core.api.FirstTimeLogInReqData
import cn.syvizo.android.hhonors.core.api.LogInReqData
import cn.syvizo.android.hhonors.core.api.LogInResData
import kotlinx.coroutines.coroutineScope
import retrofit2.Response

class GraphQlQueries(val graphQlClient: ApiService) {

    /**
     * Logs a fixed debug line, then returns the raw Retrofit response; coroutineScope returns only
     * after the call completes.
     */
    suspend fun logInLogged(data: LogInReqData): Response<LogInResData> = coroutineScope {
        Log.d("AliTigerHelper", "logIn：LogInReqData")
        graphQlClient.login(data)
    }

    suspend fun firstTimeLogInLogged(data: FirstTimeLogInReqData): Response<LogInResData> = coroutineScope {
        Log.d("AliTigerHelper", "logIn FirstTimeLogInReqData")
        graphQlClient.firstTimeLogin(data)
    }
}
