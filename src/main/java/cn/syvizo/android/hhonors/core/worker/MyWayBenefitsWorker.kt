/*
 * Fetches the signed-in guest's benefit options and benefit preferences through the API client,
 * converts each entry and saves both lists into a Realm store as a background job. WorkManager can
 * build the worker with its two-argument constructor, which uses the shared defaults, or the
 * nested factory can build it with injected dependencies. doWork reads the guest id, makes one
 * request, writes whichever lists are present and closes the Realm instance afterwards. Every
 * failure except a response with GraphQL errors carries a cause code under the key
 * "int_failure_cause".
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.factory.WorkerFactory
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import cn.syvizo.android.hhonors.core.storage.MyWayBenefits
import shared.mobile.android.app.core.storage.LocalStorageUtils
import cn.syvizo.android.hhonors.core.work.WorkFailure
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import io.realm.Realm
import io.realm.RealmConfiguration
import java.net.SocketTimeoutException
import javax.inject.Inject
import javax.inject.Named

/**
 * Dependencies come first so that tests and the factory can supply their own API client, storage
 * and Realm configuration.
 */
class MyWayBenefitsWorker(
    private val mApi: ApiManager,
    private val mAccountLocalStorage: AccountLocalStorage,
    private val mConfig: RealmConfiguration, appContext: Context, workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {

    /** The constructor WorkManager calls: the shared API client, the app's local storage and the default store. */
    constructor(appContext: Context, workerParameters: WorkerParameters) :
        this(ApiManager.getInstance(), AccountLocalStorage.getInstance(), RealmConfiguration.Builder().build(), appContext, workerParameters)

    override suspend fun doWork(): Result {
        try {
            val memberId = LocalStorageUtils.guestId(mAccountLocalStorage)
            // The options of every brand
            val response = mApi.fetchMyWayBenefits(memberId, Input.absent())
            // A response that carries GraphQL errors fails without output data, so observers find
            // no cause code for it.
            return if (response.hasErrors()) {
                Result.failure()
            } else {
                val realmConfig = Realm.getInstance(mConfig)
                try {
                // If data or guest is null, nothing is written but the job still succeeds; the two
                // lists are saved independently, so either one may be absent.
                response.data?.guest()?.let { data ->
                    data.hotelBenefitOptions()?.let { benefits ->
                        HolidayStorage.saveHotelBenefitOptions(
                            realmConfig,
                            benefits.map { MyWayBenefits.fromOption(it) })
                    }
                    data.preferences()?.benefitprefs()?.let { prefs ->
                        HolidayStorage.saveBenefitPrefs(
                            realmConfig,
                            prefs.map { MyWayBenefits.fromPref(it) })
                    }
                }
                } finally {
                    // Closing in finally releases the instance even when a save throws; that
                    // exception then reaches the catch blocks below.
                    realmConfig.close()
                }
                Result.success()
            }
        } catch (http: ApolloHttpException) {
            // The code is the enum ordinal, so reordering FailureCause changes the numbers that
            // readers of this output see.
            val outputData = workDataOf(
                "int_failure_cause" to WorkFailure.FailureCause.HTTP.ordinal
            )
            return Result.failure(outputData)
        } catch (network: ApolloNetworkException) {
            // A network failure whose cause is a socket timeout is reported as TIMEOUT; any other
            // network failure is reported as NETWORK.
            val outputData = if (network.cause is SocketTimeoutException) {
                workDataOf(
                    "int_failure_cause" to WorkFailure.FailureCause.TIMEOUT.ordinal
                )
            } else {
                workDataOf(
                    "int_failure_cause" to WorkFailure.FailureCause.NETWORK.ordinal
                )
            }
            return Result.failure(outputData)
        } catch (apollo: ApolloException) {
            val outputData = workDataOf(
                "int_failure_cause" to WorkFailure.FailureCause.GRAPHQL.ordinal
            )
            return Result.failure(outputData)
        } catch (other: Exception) {
            val outputData = workDataOf(
                "int_failure_cause" to WorkFailure.FailureCause.UNKNOWN.ordinal
            )
            return Result.failure(outputData)
        }
    }

    /**
     * The factory receives its dependencies by injection and passes them to a new worker on every
     * createWorker call.
     */
    class MyWayBenefitsWorkerFactory @Inject constructor(
        private val mApi: ApiManager,
        @Named("AccountLocalStorage") private val mAccountLocalStorage: AccountLocalStorage,
        private val mConfig: RealmConfiguration
    ) : WorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return MyWayBenefitsWorker(mApi, mAccountLocalStorage, mConfig, appContext, params)
        }
    }
}
