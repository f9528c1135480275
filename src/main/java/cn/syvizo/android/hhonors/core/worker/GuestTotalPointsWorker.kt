/*
 * Refreshes the cached guest's point total in the background, with one delayed retry. doWork calls
 * fetchTotalPoints with isRetry false. A GraphQL error or thrown exception pauses 1500 ms and
 * tries once more with isRetry true before failing. On success, the totals go to the guest profile
 * store on the main dispatcher, and the block's Result.success() is returned.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.GraphQlQueries
import unnamed.AppDispatchers
import unnamed.AuthTokenProvider
import unnamed.CacheKey
import unnamed.CacheStore
import unnamed.CoroutineLauncher
import unnamed.Delay
import unnamed.ResponseValidator

class GuestTotalPointsWorker(appContext: Context, workerParams: WorkerParameters) :
	CoroutineWorker(appContext, workerParams) {

	private val repository: GraphQlQueries = GraphQlQueries.getInstance()
	private val preferences: CacheKey = AuthTokenProvider.getCacheKey()

	override suspend fun doWork(): Result {
		return fetchTotalPoints(false)
	}

	private suspend fun fetchTotalPoints(isRetry: Boolean): Result {
		return try {
			val guestId = CacheStore.getGuestId(preferences)
			// A guest id of zero or below fails immediately, with no request and no retry.
			if (guestId <= 0) return Result.failure()

			val holdIdString = CacheStore.getGuestId(preferences)
			val response = repository.refreshGuestTotalPoints2(holdIdString)

			if (ResponseValidator.hasGraphQLErrors(response)) {
				if (isRetry) {
					Result.failure()
				} else {
					// 稍后重试一次
					Delay.pause(1500)
					fetchTotalPoints(true)
				}
			} else {
				CoroutineLauncher.runOn(AppDispatchers.getMainDispatcher()) {
					// 更新Guest账号信息
					response.body()?.data?.guest?.let { guest ->
						val summary = guest.hhonors?.summary
						// A guest without hhonors or summary still calls setTotalPoints, passing
						// nulls for both values.
						AuthTokenProvider.getGuestProfileStore().setTotalPoints(summary?.totalPoints, summary?.totalPointsFmt)
					}
					Result.success()
				}
			}
		} catch (e: Exception) {
			if (isRetry) {
				Result.failure()
			} else {
				// 稍后重试一次
				Delay.pause(1500)
				fetchTotalPoints(true)
			}
		}
	}
}
