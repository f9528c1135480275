/*
 * Background job that fetches the honors tiers, stores them as JSON in app storage, and reports
 * why a fetch failed. doWork runs on the IO dispatcher. It can skip the request when a cached copy
 * exists and the caller chose not to force a run. Each kind of exception becomes a cause ordinal
 * in the output data, so reordering FailureCause changes what stored results mean.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.factory.WorkerFactory
import cn.syvizo.android.hhonors.core.work.WorkFailure.FailureCause
import cn.syvizo.android.hhonors.core.storage.hasCachedHonorsTiers
import cn.syvizo.android.hhonors.core.storage.saveHonorsTiers
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import javax.inject.Inject
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.SocketTimeoutException

class HonorsTiersWorker(
    private val mApi: ApiManager,
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(
    appContext,
    workerParameters
) {

    /** The constructor WorkManager calls: the shared API client. */
    constructor(appContext: Context, workerParameters: WorkerParameters) :
        this(ApiManager.getInstance(), appContext, workerParameters)

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // Failure result carrying the cause's ordinal under "int_failure_cause"
        fun failure(cause: FailureCause): Result =
            Result.failure(workDataOf("int_failure_cause" to cause.ordinal))

        // The flag defaults to true, so work enqueued without it always fetches; only an explicit
        // false combined with an existing cache returns success without a request.
        if (!inputData.getBoolean("boolean_force_to_execute", true)
                && applicationContext.hasCachedHonorsTiers()) {
            return@withContext Result.success()
        }

        try {
            val n2cAPIResult = mApi.fetchHonorsTiers()
            return@withContext if (n2cAPIResult.isSuccessful) {
                // The response body is serialized with Gson and stored as one JSON string.
                applicationContext.saveHonorsTiers(Gson().toJson(n2cAPIResult.body()))
                Result.success()
            } else {
                // An unsuccessful response fails without output data, so no cause key is present
                // for it.
                Result.failure()
            }

        } catch (httpException: ApolloHttpException) {
            // The two specific Apollo exceptions must be caught before ApolloException, their
            // parent type, or they would be reported as GRAPHQL.
            return@withContext failure(FailureCause.HTTP)

        } catch (networkException: ApolloNetworkException) {
            // A network error whose underlying cause is a socket timeout is reported as TIMEOUT;
            // every other cause becomes NETWORK.
            return@withContext when (networkException.cause) {
                is SocketTimeoutException -> failure(FailureCause.TIMEOUT)
                else -> failure(FailureCause.NETWORK)
            }

        } catch (exception: ApolloException) {
            return@withContext failure(FailureCause.GRAPHQL)

        } catch (exception: Exception) {
            // Anything outside Apollo's exception types, including an exception thrown while
            // saving, ends as UNKNOWN.
            return@withContext failure(FailureCause.UNKNOWN)
        }
    }

    class HonorsTiersWorkerFactory @Inject constructor(
            private val mApi: ApiManager
    ) : WorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            HonorsTiersWorker(mApi, appContext, params)
    }
}
