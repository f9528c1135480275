package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import cn.syvizo.android.hhonors.core.account.AccountLocalStorage
import cn.syvizo.android.hhonors.core.api.ApiManager
import client.app.android.main.core.factory.ChildWorkerFactory
import client.app.android.main.core.model.BenefitPrefModel
import client.app.android.main.core.model.BrandOptionModel
import client.app.android.main.core.storage.HolidayStorage
import client.app.android.main.core.storage.LocalStorageUtils
import cn.syvizo.android.hhonors.core.work.WorkFailure
import client.app.android.main.core.work.WorkFields
import cn.syvizo.android.hhonors.core.graphql.account.MyWayBenefitsQuery
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import f.c.c0
import f.c.g0
import h.b.a_2
import h.b.b_2
import java.net.SocketTimeoutException

class MyWayBenefitsWorker(
    private val mApi: ApiManager,
    private val mAccountLocalStorage: AccountLocalStorage,
    private val mConfig: g0, appContext: Context, workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    /**
     * Reports the failure cause as an ordinal under "int_failure_cause", so reordering
     * WorkFailure.FailureCause changes what readers decode.
     */
    override suspend fun doWork(): Result {
        try {
            val memberId = LocalStorageUtils.getMemberId(mAccountLocalStorage)
            val response = mApi.fetchMyWayBenefits(memberId, WorkFields.fields())
            // x() tells whether the response carries GraphQL errors, p() is its data
            return if (response.x()) {
                Result.failure()
            } else {
                val realmConfig = c0.C1(mConfig)
                // A null guest still returns success with nothing saved. Each list is saved only
                // when present, so a missing list leaves stored data as it was.
                response.p()?.guest()?.let { data ->
                    data.hotelBenefitOptions()?.let { benefits ->
                        HolidayStorage.saveHotelBenefitOptions(
                            realmConfig,
                            benefits.map { BrandOptionModel.Mapper.map(it) })
                    }
                    data.preferences()?.benefitprefs()?.let { prefs ->
                        HolidayStorage.saveBenefitPrefs(
                            realmConfig,
                            prefs.map { BenefitPrefModel.Mapper.map(it) })
                    }
                }
                Result.success()
            }
        } catch (http: ApolloHttpException) {
            val outputData = workDataOf(
                "int_failure_cause" to WorkFailure.FailureCause.HTTP.ordinal
            )
            return Result.failure(outputData)
        } catch (network: ApolloNetworkException) {
            // A timeout is recognised only by the cause of the network exception. Any other cause
            // is reported as NETWORK.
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

    class MyWayBenefitsWorkerFactory @a_2 constructor(
        private val mApi: ApiManager,
        @b_2("AccountLocalStorage") private val mAccountLocalStorage: AccountLocalStorage,
        private val mConfig: g0
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): ListenableWorker {
            return MyWayBenefitsWorker(mApi, mAccountLocalStorage, mConfig, appContext, params)
        }
    }
}
