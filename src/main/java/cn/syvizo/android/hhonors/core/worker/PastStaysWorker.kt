/*
 * Fetches past stays after a query date read from the local database, maps each one and saves them
 * to Realm as background work, reporting failure on a response error or any exception.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import cn.syvizo.android.hhonors.core.api.ApiManager
import unnamed.DateUtils
import unnamed.RealmUtils
import unnamed.DatabaseProvider
import unnamed.PastStayMapper
import unnamed.RealmProvider

class PastStaysWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(appContext, workerParameters) {

    private val apiClient = ApiManager.getInstance()
    private val database = DatabaseProvider.getDatabase()

    override suspend fun doWork(): Result {
        try {
            val afterPastStaysDate = DateUtils.getQueryDate(database)
            val response = apiClient.fetchPastStays(
                afterPastStaysDate
            )

            // Errors reported in the response fail the work without saving any stays.
            if (response.hasErrors()) {
                return Result.failure()
            }

            val pastStays = response.data()?.guestStays()

            if (pastStays != null) {
                val realm = RealmProvider.getRealm()
                try {
                    RealmUtils.savePastStays(realm, pastStays.map { PastStayMapper.from(it) })
                } finally {
                    // Runs whether or not saving throws, so the Realm instance is closed before
                    // success is returned or the exception is caught below.
                    realm.close()
                }
            }
            return Result.success()
        } catch (e: Exception) {
            return Result.failure()
        }
    }
}
