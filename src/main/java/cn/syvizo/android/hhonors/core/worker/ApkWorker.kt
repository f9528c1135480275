package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import cn.syvizo.android.hhonors.core.api.ApiManager
import unnamed.orZero
import common.app.android.shared.core.log.WorkerContract
import cn.syvizo.android.hhonors.core.factory.WorkerFactory
import javax.inject.Inject

class ApkWorker(
        private val mApi: ApiManager,
        appContext: Context,
        workerParameters: WorkerParameters
) : CoroutineWorker(
        appContext,
        workerParameters
), WorkerContract {

    /** The constructor WorkManager calls: the shared API client. */
    constructor(appContext: Context, workerParameters: WorkerParameters) :
        this(ApiManager.getInstance(), appContext, workerParameters)

    /**
     * The result depends only on isSuccessful; the byte count is only logged. A failed request returns
     * Result.failure with no output data, so WorkManager does not retry it.
     */
    override suspend fun doWork(): Result {
        val responseBody = mApi.downloadApk()
        // size of the downloaded body, 0 when there is none
        val bytes = responseBody.body()?.bytes()?.size.orZero()
        logInfo("bytes $bytes")

        // isSuccessful tells whether the download request succeeded
        return if (responseBody.isSuccessful) {
            if (bytes >= Long.MAX_VALUE) {
                Result.success()
            } else {
                Result.success()
            }
        } else {
            Result.failure()
        }
    }

    /**
     * WorkManager supplies only the context and parameters, so this factory holds the injected
     * ApiManager and passes it to each new worker.
     */
    class ApkWorkerFactory @Inject constructor(
            private val mApi: ApiManager
    ) : WorkerFactory {
        override fun createWorker(
                appContext: Context,
                params: WorkerParameters
        ): ListenableWorker = ApkWorker(
                mApi,
                appContext,
                params
        )
    }
}
