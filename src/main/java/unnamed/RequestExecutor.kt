/*
 * Runs a suspend call on the IO dispatcher and hands its result, or any Exception it throws, to
 * callbacks on the Main dispatcher, either in a given scope or in a ViewModel's viewModelScope.
 * The Retrofit variants also turn an unsuccessful Response into an ApiErrorException whose
 * errorWrapper holds the Gson-parsed error body. Other helpers walk an exception's cause chain to
 * classify network or timeout failures, and check for GraphQL errors and 401 or UNAUTHORIZED
 * entries. Small URL and JSON helpers return null instead of throwing.
 */
package unnamed

import cn.syvizo.android.hhonors.core.extension.orFalse
import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.syvizo.android.hhonors.core.api.Api401ErrorWrapper
import cn.syvizo.android.hhonors.core.api.ApiError
import cn.syvizo.android.hhonors.core.api.ApiErrorWrapper
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLErrors
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.lib.api.ApiErrorException
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

object RequestExecutor {
    //region general

    /**
     * Runs [exec] in the background and delivers its result or failure on the main thread.
     */
    fun <T> CoroutineScope.launchInScope(
        exec: suspend () -> T,
        data: suspend (T) -> Unit,
        dataFailed: suspend (e: Exception) -> Unit = { _ -> },
    ): Job {
        // The returned Job lets the caller cancel the work; requestInScope launches the same way
        // but returns nothing.
        return launch(Dispatchers.IO) {
            try {
                val responseData = exec()
                withContext(Dispatchers.Main) {
                    data(responseData)
                }
            } catch (e: Exception) {
                // Only Exception is caught, so Errors propagate; an exception thrown by data
                // itself on Main also lands here and is passed to dataFailed.
                withContext(Dispatchers.Main) {
                    dataFailed(e)
                }
            }
        }
    }

    fun <T> ViewModel.launchInViewModel(
        exec: suspend () -> T,
        data: suspend (T) -> Unit,
        dataFailed: suspend (e: Exception) -> Unit = { _ -> },
    ): Job {
        return viewModelScope.launchInScope(exec, data, dataFailed)
    }

    /**
     * Runs the Retrofit call in the background; an unsuccessful response is reported to [dataFailed]
     * as an [ApiErrorException] carrying the parsed error body.
     */
    fun <T> CoroutineScope.requestInScope(
        exec: suspend () -> Response<T>,
        data: suspend (T?) -> Unit,
        dataFailed: suspend (Exception) -> Unit = {},
    ) {
        launch(Dispatchers.IO) {
            try {
                val response = exec()
                withContext(Dispatchers.Main) {
                    // The success check runs on Main so both branches invoke their callbacks
                    // there; a successful response with an empty body reaches data as null.
                    if (!response.isSuccessful) {
                        val exception = ApiErrorException("Api Request is failed")
                        // errorWrapper stays null when there is no error body or when it fails to
                        // parse.
                        exception.errorWrapper = response.errorBody()?.parseApiErrorBody()
                        dataFailed(exception)
                    } else {
                        data(response.body())
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    dataFailed(e)
                }
            }
        }
    }

    fun <T> ViewModel.requestInViewModel(
        exec: suspend () -> Response<T>,
        data: suspend (T?) -> Unit,
        dataFailed: suspend (e: Exception) -> Unit = { _ -> },
    ) {
        viewModelScope.requestInScope(exec, data, dataFailed)
    }

    /**
     * 请求异常类型
     */
    @JvmStatic
    fun isNetworkError(e: Throwable): Boolean {
        return when (e) {
            is ConnectException -> true
            is UnknownHostException -> true
            else -> {
                val cause = e.cause
                // The cause == e guard stops the recursion on an exception that reports itself as
                // its own cause; for example, an IOException wrapping an UnknownHostException
                // returns true on the second call.
                if (cause == null || cause == e) return false
                isNetworkError(cause)
            }
        }
    }

    fun isTimeoutError(e: Throwable): Boolean {
        return when (e) {
            is SocketTimeoutException -> true
            else -> {
                val cause = e.cause
                if (cause == null || cause == e) return false
                isTimeoutError(cause)
            }
        }
    }

    //endregion

    //region graphql2

    fun <V : Parcelable> Response<GraphQLResData<V>>.hasGraphQLErrors(): Boolean {
        // Any unsuccessful HTTP response counts as having errors; a successful one does only if
        // its body has a non-empty errors list, so a null body or null errors gives false.
        return if (!isSuccessful) true else body()?.errors?.isNotEmpty() == true
    }

    fun isUnauthorized(errorList: List<ApiError>?): Boolean {
        // A null list gives false via orFalse; an entry matches on statusCode 401 or on a name of
        // UNAUTHORIZED in any letter case.
        return errorList?.any {
            (it.statusCode != null && it.statusCode == 401)
                    || it.name.equals("UNAUTHORIZED", true)
        }.orFalse()
    }

    //endregion

    //region utils

    fun buildUrl(url: String, params: Map<String, String>): String? = try {
        val uri = Uri.parse(url)
        val builder = uri.buildUpon()
        // Parameters are appended, so a key already present in url ends up repeated rather than
        // replaced.
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        builder.build().toString()
    } catch (e: Exception) {
        null
    }

    fun parseErrorCode(errors: List<GraphQLErrors>?): Int? {
        // Only the first error's code is read; a null list, an empty list, a null code or a
        // non-numeric code such as "ABC" all yield null.
        val code = errors?.firstOrNull()?.code ?: return null
        return try {
            code.toInt()
        } catch (e: Exception) {
            null
        }
    }

    //endregion

    //region client serializers

    fun String.parseApi401Error(): Api401ErrorWrapper? {
        return try {
            Gson().fromJson(this, Api401ErrorWrapper::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 解析Api返回异常
     */
    fun ResponseBody.parseApiErrorBody(): ApiErrorWrapper? {
        return try {
            val gson = Gson()
            // Reads the body's character stream directly, which consumes it, so the body cannot be
            // read again afterwards; any parse failure returns null.
            return gson.fromJson(charStream(), ApiErrorWrapper::class.java)
        } catch (e: Exception) {
            null
        }
    }

    //endregion
}
