package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.api.ApiErrorWrapper
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Runs API requests off the main thread and hands the outcome back on it: the result to the
 * success callback, or the exception the request threw to the error callback.
 */
object RequestHelper {
    fun <T> launchInScope(
        coroutineScope: CoroutineScope,
        fetchData: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Exception) -> Unit = {}
    ): Job = coroutineScope.launch(Dispatchers.Main) {
        val result = try {
            withContext(Dispatchers.IO) { fetchData() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
            return@launch
        }
        onSuccess(result)
    }

    fun <T> launchInViewModel(
        viewModel: ViewModel,
        request: suspend () -> T,
        success: (T) -> Unit,
        error: (Exception) -> Unit = {}
    ): Job = launchInScope(viewModel.viewModelScope, request, success, error)

    fun <T> requestInViewModel(
        viewModel: ViewModel,
        request: suspend () -> T,
        success: (T) -> Unit,
        error: (Exception) -> Unit = {}
    ): Job = launchInScope(viewModel.viewModelScope, request, success, error)

    fun <T> requestInScope(
        scope: CoroutineScope,
        request: suspend () -> T,
        successCallback: (T) -> Unit,
        failCallback: (Exception) -> Unit = {}
    ): Job = launchInScope(scope, request, successCallback, failCallback)

    fun <T> launchRequest(
        scope: CoroutineScope,
        request: suspend () -> T,
        success: (T) -> Unit,
        error: (Exception) -> Unit = {}
    ): Job = launchInScope(scope, request, success, error)

    /** The same as [launchInScope], with the callbacks named for the request's stages. */
    fun <T> launch(
        scope: CoroutineScope,
        onRequest: suspend () -> T,
        onSuccess: (T) -> Unit,
        onError: (Exception) -> Unit = {}
    ): Job = launchInScope(scope, onRequest, onSuccess, onError)

    /** A request whose failure is dropped. */
    fun <T> launchSilently(scope: CoroutineScope, request: suspend () -> T, success: (T) -> Unit): Job =
        launchInScope(scope, request, success)

    /** True when the GraphQL reply carries any error. */
    fun hasGraphQLErrors(response: Response<out GraphQLResData<*>>?): Boolean =
        !response?.body()?.errors.isNullOrEmpty()

    /** The error an HTTP error reply carries, or null when the body is not one. */
    fun parseApiErrorBody(body: ResponseBody): ApiErrorWrapper? = try {
        Gson().fromJson(body.charStream(), ApiErrorWrapper::class.java)
    } catch (e: Exception) {
        null
    }
}
