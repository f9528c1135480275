/*
 * Fetches holiday data in the background through WorkManager and stores it with setHolidays.
 * enqueue and cancel share the TAG string, so each one acts on every request either of them has
 * tagged. doWork runs the query on the IO dispatcher, then switches back to store the payload.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import kotlinx.coroutines.withContext
import unnamed.GraphQlQueries
import unnamed.AppContextHolder
import unnamed.AppDispatchers
import unnamed.AuthTokenProvider
import unnamed.setHolidays

class HolidayInfoWorker(
    appContext: Context,
    workerParams: WorkerParameters
) :
    CoroutineWorker(appContext, workerParams) {

    /**
     * Obtained once, when the worker is constructed, and used as the receiver of setHolidays.
     */
    private val repository = AuthTokenProvider.instance.cacheKey()

    // 请求失败或出错都不影响任务结果，始终返回成功
    override suspend fun doWork(): Result {
        withContext(AppDispatchers.dispatcherContext()) {
            try {
                // The network query runs on the IO dispatcher. Handling the response switches back
                // to the dispatcher context.
                withContext(AppDispatchers.ioDispatcher()) {
                    val response = GraphQlQueries.getInstance().queryHolidays()
                    withContext(AppDispatchers.dispatcherContext()) {
                        if (!response.isSuccessful) {
                            return@withContext Result.failure()
                        }
                        // A null body or null data skips storing and still reaches the success
                        // path.
                        val body = response.body()?.data
                        if (body != null) {
                            repository.setHolidays(body)
                        }
                        return@withContext Result.success()
                    }
                }
            } catch (e: Exception) {
                // Any exception from the query or from storing is swallowed here.
                Unit
            }
        }
        return Result.success()
    }

    // 封装请求和任务取消的逻辑
    companion object {
        const val TAG = "HolidayInfoWorker"

        // 入队逻辑
        fun enqueue() {
            val workRequest = OneTimeWorkRequestBuilder<HolidayInfoWorker>()
                .addTag(TAG) // 添加标签
                .build()

            val workManager = WorkManager.getInstance(AppContextHolder.instance.requireApplication())
            // Cancelling earlier tagged work first leaves at most one pending holiday request
            // queued.
            workManager.cancelAllWorkByTag(TAG)
            workManager.beginWith(workRequest).enqueue()
        }

        // 取消逻辑（通过标签取消）
        fun cancel() {
            // Also stops work already running under this tag, including requests from enqueue.
            WorkManager.getInstance(AppContextHolder.instance.requireApplication())
                .cancelAllWorkByTag(TAG)
        }
    }

}
