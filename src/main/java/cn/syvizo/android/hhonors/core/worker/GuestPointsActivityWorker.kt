package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import cn.syvizo.android.hhonors.core.api.ApiManager
import common.app.android.shared.core.errors.isTokenError
import common.app.android.shared.core.extensions.HolidayStorage
import common.app.android.shared.core.extensions.LocalStorageUtils
import cn.syvizo.android.hhonors.core.work.WorkFailure
import common.app.android.shared.core.log.WorkerContract
import common.app.android.shared.core.model.ReservationModel
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.factory.WorkerFactory
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import f.c.c0
import f.c.g0
import h.b.a_2
import h.b.b_2
import java.net.SocketTimeoutException

/**
 * Fetches the activity summary for the stored guest and saves it locally. Every failure puts a
 * WorkFailure.FailureCause ordinal under "int_failure_cause".
 */
class GuestPointsActivityWorker(
    private val mApi: ApiManager,
    private val mAccountLocalStorage: AccountLocalStorage,
    private val mConfig: g0,
    appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(
    appContext,
    workerParameters
), WorkerContract {

    override suspend fun doWork(): Result {
        try {
            val result = mApi.guestPointActivitySummary(guestId = LocalStorageUtils.guestId(mAccountLocalStorage))
            // x() tells whether the response carries GraphQL errors, m() lists them
            if (result.x()) {
                val workFailure = when {
                    // The token check runs first, so token errors report TOKEN and not the generic
                    // GRAPHQL cause.
                    result.m().isTokenError() -> {
                        val failureCause = WorkFailure.FailureCause.TOKEN
                        // Readers decode the cause by its ordinal, so reordering FailureCause
                        // changes what stored values mean.
                        Data.Builder()
                                .putInt("int_failure_cause", failureCause.ordinal)
                                .build()
                    }
                    else -> {
                        val failureCause = WorkFailure.FailureCause.GRAPHQL
                        Data.Builder()
                                .putInt("int_failure_cause", failureCause.ordinal)
                                .build()
                    }
                }
                return Result.failure(workFailure)
            } else {
                val data = result.k()
                val guestActivityOptions = data?.guestActivitySummaryOptions()
                // When the response has no summary options, nothing is saved and the work still
                // succeeds.
                guestActivityOptions?.let {
                    // open the local store for the configured database, save the summaries and close it
                    val configStore = c0.C1(mConfig)
                    val activitySummaries = guestActivityOptions.guestActivitiesSummary().map { activity ->
                        ReservationModel.summaryMapper(activity)
                    }
                    HolidayStorage.saveSummaries(configStore, activitySummaries)
                    configStore.close()
                }

                return Result.success()
            }
        } catch (e: ApolloHttpException) {
            val failureCause = WorkFailure.FailureCause.HTTP
            val workFailure = Data.Builder()
                    .putInt("int_failure_cause", failureCause.ordinal)
                    .build()
            return Result.failure(workFailure)
        } catch (e: ApolloNetworkException) {
            // A socket timeout under the network error reports TIMEOUT. Any other cause, including
            // none, reports NETWORK.
            return when(e.cause) {
                is SocketTimeoutException -> {
                    val failureCause = WorkFailure.FailureCause.TIMEOUT
                    val workFailure = Data.Builder()
                            .putInt("int_failure_cause", failureCause.ordinal)
                            .build()
                    Result.failure(workFailure)
                }
                else -> {
                    val failureCause = WorkFailure.FailureCause.NETWORK
                    val workFailure = Data.Builder()
                            .putInt("int_failure_cause", failureCause.ordinal)
                            .build()
                    Result.failure(workFailure)
                }
            }
        } catch (e: ApolloException) {
            val failureCause = WorkFailure.FailureCause.GRAPHQL
            val workFailure = Data.Builder()
                    .putInt("int_failure_cause", failureCause.ordinal)
                    .build()
            return Result.failure(workFailure)
        } catch (e: Exception) {
            val failureCause = WorkFailure.FailureCause.UNKNOWN
            val workFailure = Data.Builder()
                    .putInt("int_failure_cause", failureCause.ordinal)
                    .build()
            return Result.failure(workFailure)
        }
    }

    /**
     * Holds the injected dependencies and hands them to each worker it creates.
     */
    class GuestPointsActivityWorkerFactory @a_2 constructor(
        private val mApi: ApiManager,
        @b_2("AccountLocalStorage") private val mAccountLocalStorage: AccountLocalStorage,
        private val mConfig: g0
    ) : WorkerFactory {
        override fun createWorker(
                appContext: Context,
                params: WorkerParameters
        ): ListenableWorker = GuestPointsActivityWorker(
                mApi = mApi,
                mAccountLocalStorage = mAccountLocalStorage,
                mConfig = mConfig,
                appContext = appContext,
                workerParameters = params
        )
    }
}
