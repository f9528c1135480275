/*
 * Fetches rate codes from the GraphQL client in a background job and, on a successful response,
 * writes the body to StringListStore.names, using an empty list when the body is null. The request
 * runs in a block given to CoroutineLauncher with the tertiary dispatcher, nested inside a block
 * on the logger dispatcher, and the store write is handed back to the logger dispatcher. The
 * companion schedules one unique run under WORK_NAME, replacing any earlier one, and cancels it by
 * the same name.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import unnamed.GraphQlQueries
import unnamed.AppContextHolder
import unnamed.AppDispatchers
import unnamed.CoroutineLauncher
import unnamed.StringListStore

class GoHiltonRatesWorker(
    appContext: Context, workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    /**
     * The result is success whatever the response.
     */
    override suspend fun doWork(): Result {
        CoroutineLauncher.runOn(AppDispatchers.getLoggerService()) {
            try {
                CoroutineLauncher.runOn(AppDispatchers.getTertiaryService()) {
                    val response = GraphQlQueries.getInstance().graphQlClient.getRateCodes()
                    CoroutineLauncher.runOn(AppDispatchers.getLoggerService()) {
                        if (response.isSuccessful) {
                            val holidayImages = response.body()
                            // An unsuccessful response leaves the previous names untouched, but a
                            // successful one with a null body clears them.
                            StringListStore.names = holidayImages.orEmpty()
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are ignored; the worker still reports success.
            }
        }
        return Result.success()
    }

    companion object {

        /**
         * Used as both the tag and the unique-work name, so enqueueWork and cancelWork address the
         * same chain.
         */
        const val WORK_NAME = "GoHiltonRatesWorker"

        fun enqueueWork() {
            val request = OneTimeWorkRequest.Builder(GoHiltonRatesWorker::class.java).addTag(WORK_NAME).build()
            WorkManager.getInstance(AppContextHolder.getApplication()).apply {
                // Any queued or running instance is cancelled first, and REPLACE then keeps only
                // this request under the name.
                cancelUniqueWork(WORK_NAME)
                beginUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request).enqueue()
            }
        }

        fun cancelWork() {
            WorkManager.getInstance(AppContextHolder.getApplication()).cancelUniqueWork(WORK_NAME)
        }
    }
}
