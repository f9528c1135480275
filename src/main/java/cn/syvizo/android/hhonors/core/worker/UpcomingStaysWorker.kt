package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import unnamed.AppLocalStorage
import unnamed.DatabaseProvider
import unnamed.GraphQlQueries
import unnamed.getGuestId

/**
 * Fetches the signed-in guest's upcoming stays and keeps them for the legacy stays screens, in
 * step with the past- and cancelled-stays workers: an unsuccessful answer or any error fails the
 * run without a retry, and an answer without stays leaves the stored ones as they were.
 */
class UpcomingStaysWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        return try {
            val response = GraphQlQueries.instance.getUpcomingStays(AppLocalStorage.getInstance().getGuestId())
            if (response == null || !response.isSuccessful) {
                return Result.failure()
            }
            response.body()?.data?.upcomingStays?.let { stays ->
                DatabaseProvider.getDatabase().setString(KEY_UPCOMING_STAYS, Gson().toJson(stays))
            }
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }

    companion object {
        const val KEY_UPCOMING_STAYS = "json_upcoming_stays"
    }
}
