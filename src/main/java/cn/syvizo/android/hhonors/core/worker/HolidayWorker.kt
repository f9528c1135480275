/*
 * Downloads holidays through the API client, converts each with HolidayMapper's converter and
 * saves them into the Realm store described by the configuration, as a WorkManager coroutine job.
 * The Realm instance is opened only after a response without errors, and it is closed on every
 * path out of that branch.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.factory.WorkerFactory
import cn.syvizo.android.hhonors.core.model.HolidayMapper
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject

class HolidayWorker(
    private val mApi: ApiManager,
    private val mConfig: RealmConfiguration,
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {

    /** The constructor WorkManager calls: the shared API client and the default store. */
    constructor(appContext: Context, workerParameters: WorkerParameters) :
        this(ApiManager.getInstance(), RealmConfiguration.Builder().build(), appContext, workerParameters)

    override suspend fun doWork(): Result =
        try {
            val response = mApi.getHolidays()
            // Any GraphQL error fails the job before the store is opened, even if partial data
            // came back.
            if (response.hasErrors()) {
                Result.failure()
            } else {
                val configStore = Realm.getInstance(mConfig)
                try {
                    // Null data or a null holiday list returns success without saving, and the
                    // finally block still closes the store.
                    val holidays = response.data()
                        ?.holidays()
                        ?.map(HolidayMapper.converter::convert)
                        ?: return Result.success()
                    HolidayStorage.saveHolidays(configStore, holidays)
                    Result.success()
                } finally {
                    configStore.close()
                }
            }
        } catch (e: Exception) {
            // Unlike GuestPromotionWorker, failures here carry no output data, so callers cannot
            // tell a network error from a storage error.
            Result.failure()
        }

    class Factory @Inject constructor(
        private val mApi: ApiManager,
        private val mConfig: RealmConfiguration
    ) : WorkerFactory {
        override fun createWorker(
            appContext: Context,
            params: WorkerParameters
        ): ListenableWorker {
            return HolidayWorker(
                mApi,
                mConfig,
                appContext, params
            )
        }
    }
}
