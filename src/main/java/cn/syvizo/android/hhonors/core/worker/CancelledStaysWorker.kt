/*
 * Fetches stays cancelled after a date taken from the local database, maps each one and saves them
 * to Realm as background work. An error in the response, or any exception thrown along the way,
 * makes the work report failure.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import cn.syvizo.android.hhonors.core.api.ApiManager
import unnamed.DateUtils
import unnamed.RealmUtils
import unnamed.DatabaseProvider
import unnamed.CancelledStayMapper
import unnamed.RealmProvider

class CancelledStaysWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(appContext, workerParameters) {

    private val apiClient = ApiManager.getInstance()
    val database = DatabaseProvider.getDatabase()
    override suspend fun doWork(): Result {
        try {
            val afterCancelledDate = DateUtils.getQueryDate(database)
            val response = apiClient.fetchCancelledStays(
                afterCancelledDate
            )

            if (response.hasErrors()) {
                return Result.failure()
            }

            val cancelledStays = response.data()?.guestStays()
            // A null list means no stays were returned; the work still reports success, without
            // opening Realm.
            if (cancelledStays != null) {
                val realm = RealmProvider.getRealm()
                try {
                    RealmUtils.saveCancelledStays(realm,
                        cancelledStays.map {
                            CancelledStayMapper.from(it)
                        }
                        )
                } finally {
                    realm.close()
                }
            }

            return Result.success()
        } catch (e: Exception) {
            return Result.failure()
        }
    }
}
