/*
 * Downloads the city list through ApiManager in a WorkManager job and stores it in Realm. start()
 * enqueues one tagged request, replacing earlier work with the same tag, and cancel() drops it.
 * doWork() opens a Realm on the main dispatcher, fetches on IO, saves back on main and closes the
 * Realm.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cn.syvizo.android.hhonors.core.api.ApiManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder
import unnamed.RealmProvider
import cn.syvizo.android.hhonors.core.storage.CityEntities as CityEntity
import cn.syvizo.android.hhonors.core.storage.saveCities

class CityInfoWorker(appContext: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(appContext, workerParameters) {

    companion object {
        const val TAG = "CityInfoWorker"

        fun start() {
            val request = OneTimeWorkRequest.Builder(CityInfoWorker::class.java).addTag(TAG).build()
            val listenableWorker = WorkManager.getInstance(AppContextHolder.context)
            // Cancelling first means a repeated start() replaces earlier tagged work instead of
            // queueing another request.
            listenableWorker.cancelAllWorkByTag(TAG)
            listenableWorker.beginWith(request).enqueue()
        }

        fun cancel() {
            val listenableWorker = WorkManager.getInstance(AppContextHolder.context)
            listenableWorker.cancelAllWorkByTag(TAG)
        }
    }

    override suspend fun doWork(): Result {
        val result = withContext(Dispatchers.Main) {
            val realm = RealmProvider.realm()
            try {
                withContext(Dispatchers.IO) {
                    val response = ApiManager.instance().fetchCities()
                    // Returns to Main before touching the Realm, because Realm instances are bound
                    // to the thread that opened them.
                    withContext(Dispatchers.Main) {
                        if (response.hasErrors()) {
                            Result.failure()
                        } else {
                            // A null data or cities list becomes empty and null entries are
                            // dropped, so saveCities may receive an empty list.
                            val cities = (response.data?.cities() ?: emptyList()).filterNotNull()
                            saveCities(realm, cities.map { cityEntity -> CityEntity.fromAppCity(cityEntity) })
                            Result.success()
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are ignored; the worker still reports success.
                Result.success()
            } finally {
                // Runs on the success, failure and exception paths.
                realm.close()
            }
        }
        return result
    }
}
