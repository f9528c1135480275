/*
 * Fetches the signed-in guest's point-activity summary and, when it succeeds, stores each summary
 * entry in a local Realm database. Every other outcome becomes a failed result whose output Data
 * holds a failure cause under the key "int_failure_cause". The worker is built either by
 * WorkManager through the two-argument constructor or by the nested factory, which passes in
 * injected dependencies. The guest id is read from account storage at run time, so it is whatever
 * is stored when the work executes.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.error.ErrorCodeParser
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.storage.PointActivities
import shared.mobile.android.app.core.storage.LocalStorageUtils
import cn.syvizo.android.hhonors.core.work.WorkFailure
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.factory.WorkerFactory
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import io.realm.Realm
import io.realm.RealmConfiguration
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Named

/**
 * Holds no state between runs; the API client, account storage and Realm configuration are all
 * supplied at construction.
 */
class GuestPointsActivityWorker(
    private val mApi: ApiManager,
    private val mAccountLocalStorage: AccountLocalStorage,
    private val mConfig: RealmConfiguration,
    appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(
    appContext,
    workerParameters
) {

    /** The constructor WorkManager calls: the shared API client, the app's local storage and the default store. */
    constructor(appContext: Context, workerParameters: WorkerParameters) :
        this(ApiManager.getInstance(), AccountLocalStorage.getInstance(), RealmConfiguration.Builder().build(), appContext, workerParameters)

    /**
     * Never returns retry, so WorkManager does not re-run a failed attempt. Only failures carry
     * output data, stored as the enum ordinal, so reordering WorkFailure.FailureCause changes how
     * readers decode it.
     */
    override suspend fun doWork(): Result {
        try {
            val result = mApi.guestPointActivitySummary(guestId = LocalStorageUtils.guestId(mAccountLocalStorage))
            if (result.hasErrors()) {
                val workFailure = when {
                    // Auth errors are reported as TOKEN; any other GraphQL error in the response
                    // falls to GRAPHQL.
                    ErrorCodeParser.isAuthError(result.errors()) -> {
                        val failureCause = WorkFailure.FailureCause.TOKEN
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
                val data = result.data
                val guestActivityOptions = data?.guestActivitySummaryOptions()
                // If the response has no data or no summary options, nothing is saved and the work
                // still returns success.
                guestActivityOptions?.let {
                    // open the local store for the configured database, save the summaries and close it
                    val configStore = Realm.getInstance(mConfig)
                    // The finally block closes the Realm instance even when mapping or saving
                    // throws; such an exception then reaches the catch-all below and is reported
                    // as UNKNOWN.
                    try {
                        val activitySummaries = guestActivityOptions.guestActivitiesSummary().map { activity ->
                            PointActivities.fromSummary(activity)
                        }
                        HolidayStorage.saveSummaries(configStore, activitySummaries)
                    } finally {
                        configStore.close()
                    }
                }

                return Result.success()
            }
        } catch (e: ApolloHttpException) {
            // This clause and the network one must stay above the ApolloException clause, which
            // would otherwise catch them first.
            val failureCause = WorkFailure.FailureCause.HTTP
            val workFailure = Data.Builder()
                    .putInt("int_failure_cause", failureCause.ordinal)
                    .build()
            return Result.failure(workFailure)
        } catch (e: ApolloNetworkException) {
            // A timeout is told apart from other network failures only by the wrapped cause; for
            // example, a SocketTimeoutException cause gives TIMEOUT and anything else gives
            // NETWORK.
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
            // Apollo exceptions other than HTTP and network failures are reported as GRAPHQL, the
            // same cause as a response with non-auth errors.
            val failureCause = WorkFailure.FailureCause.GRAPHQL
            val workFailure = Data.Builder()
                    .putInt("int_failure_cause", failureCause.ordinal)
                    .build()
            return Result.failure(workFailure)
        } catch (e: Exception) {
            // Any other exception, including one thrown while saving, ends here as UNKNOWN.
            val failureCause = WorkFailure.FailureCause.UNKNOWN
            val workFailure = Data.Builder()
                    .putInt("int_failure_cause", failureCause.ordinal)
                    .build()
            return Result.failure(workFailure)
        }
    }

    /**
     * Builds workers with injected dependencies; the named qualifier selects the
     * "AccountLocalStorage" binding of account storage.
     */
    class GuestPointsActivityWorkerFactory @Inject constructor(
        private val mApi: ApiManager,
        @Named("AccountLocalStorage") private val mAccountLocalStorage: AccountLocalStorage,
        private val mConfig: RealmConfiguration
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
