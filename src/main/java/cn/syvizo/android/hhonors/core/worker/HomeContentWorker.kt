package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import cn.syvizo.android.hhonors.core.api.ApiManager
import c.a.a.a.g.p.CityItem
import c.a.a.a.g.p.PromotionItem
import cn.syvizo.android.hhonors.core.factory.WorkerFactory
import c.a.a.a.g.w.savePromotions
import c.a.a.a.g.w.saveTopCities
import com.bumptech.glide.Glide
import f.c.c0
import f.c.g0
import h.b.a_2

class HomeContentWorker(
    private val mApi: ApiManager,
    private val mConfig: g0,
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(
    appContext,
    workerParameters
) {

    override suspend fun doWork(): Result {
        // A failed query ends the run with a failure result before anything is saved.
        val apolloResponse = try {
            mApi.queryHomeContent()

        } catch (exception: Exception) {
            return Result.failure()
        }

        try {
            if (apolloResponse.x()) {
                return Result.failure()
            }

            val holidayStorage = c0.C1(mConfig)
            // Promotions are saved before top cities; an absent list is skipped without failing
            // the run.
            apolloResponse.k()?.promotions()?.apply {
                holidayStorage.savePromotions(this.map {
                        PromotionItem.factory.create(it).apply {
                            // Each item's images are queued for preloading while the list is
                            // mapped, before it is saved.
                            Glide.with(applicationContext).load(destinationImgUrl).preload()
                            Glide.with(applicationContext).load(fullHomeImgUrl).preload()
                        }
                    }
                )
            }

            apolloResponse.k()?.topCities()?.apply {
                holidayStorage.saveTopCities(this.map {
                        CityItem.factory.create(it).apply {
                            Glide.with(applicationContext).load(destinationImgUrl).preload()
                        }
                    }
                )
            }

            holidayStorage.close()

        } catch (exception: Exception) {
            // Any exception while mapping or saving becomes a failure with no output data.
            return Result.failure()
        }

        return Result.success()
    }

    class HomeContentWorkerFactory @a_2 constructor(
            private val mApi: ApiManager,
            private val mConfig: g0
    ) : WorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            HomeContentWorker(mApi, mConfig, appContext, params)
    }
}
