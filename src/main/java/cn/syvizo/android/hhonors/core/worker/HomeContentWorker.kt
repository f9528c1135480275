/*
 * Background job that downloads the home-screen content, saves its promotions and top cities to a
 * Realm store, and warms Glide's image cache for them. doWork follows a fixed order: fetch, reject
 * responses with errors, open the store, then map and save each list while queuing image preloads,
 * and finally close the store. Any exception along the way becomes a failure result with no output
 * data.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import cn.syvizo.android.hhonors.core.api.ApiManager
import cn.syvizo.android.hhonors.core.factory.WorkerFactory
import cn.syvizo.android.hhonors.core.storage.HolidayStorage
import com.bumptech.glide.Glide
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import lib.mobile.android.app.core.model.CityItem
import lib.mobile.android.app.core.model.PromotionItem

class HomeContentWorker(
    private val mApi: ApiManager,
    private val mConfig: RealmConfiguration,
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(
    appContext,
    workerParameters
) {

    /** The constructor WorkManager calls: the shared API client and the default store. */
    constructor(appContext: Context, workerParameters: WorkerParameters) :
        this(ApiManager.getInstance(), RealmConfiguration.Builder().build(), appContext, workerParameters)

    override suspend fun doWork(): Result {
        val apolloResponse = try {
            mApi.fetchHomeContent()

        } catch (exception: Exception) {
            // If the fetch throws, the work ends before any store is opened, so nothing is
            // written.
            return Result.failure()
        }

        try {
            // A response with GraphQL errors is rejected whole, even if part of its data arrived.
            if (apolloResponse.hasErrors()) {
                return Result.failure()
            }

            val holidayStorage = Realm.getInstance(mConfig)
            // The inner finally closes the Realm instance whether the saves succeed or throw; the
            // outer catch then turns the throw into failure.
            try {
            // Missing data or a null list skips that save, and the work still reports success.
            apolloResponse.data?.promotions()?.apply {
                HolidayStorage.savePromotions(holidayStorage, this.map {
                        PromotionItem.create(it).apply {
                            // Preloads are queued during mapping, so images start fetching before
                            // the items are saved.
                            Glide.with(applicationContext).load(listImageUrl).preload()
                            Glide.with(applicationContext).load(homePageImageUrl).preload()
                        }
                    }
                )
            }

            apolloResponse.data?.topCities()?.apply {
                HolidayStorage.saveTopCities(holidayStorage, this.map {
                        CityItem.create(it).apply {
                            Glide.with(applicationContext).load(homePageImageUrl).preload()
                        }
                    }
                )
            }

            } finally {
                holidayStorage.close()
            }

        } catch (exception: Exception) {
            return Result.failure()
        }

        return Result.success()
    }

    /**
     * Builds the worker from injected dependencies in place of the defaults used by the secondary
     * constructor.
     */
    class HomeContentWorkerFactory @Inject constructor(
            private val mApi: ApiManager,
            private val mConfig: RealmConfiguration
    ) : WorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            HomeContentWorker(mApi, mConfig, appContext, params)
    }
}
