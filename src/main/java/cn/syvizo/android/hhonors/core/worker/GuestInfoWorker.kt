/*
 * Fetches the cached guest's profile and linked account in the background and publishes the
 * outcome to app-wide state. doWork calls fetchGuestInfo with isRetry false. A GraphQL error or
 * any thrown exception pauses 1500 ms and recurses once with isRetry true, so at most two requests
 * are made before failure. On a clean response, a block on the main dispatcher refreshes the
 * linked-account value, caches promotion codes and saves the guest. That block's final
 * Result.success() becomes the worker's result.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.GraphQlQueries
import unnamed.AccountHelper
import unnamed.AppDispatchers
import unnamed.AuthTokenProvider
import unnamed.CacheKey
import unnamed.CacheStore
import unnamed.CoroutineLauncher
import unnamed.Delay
import unnamed.FailDataNone
import unnamed.ResponseValidator
import unnamed.StabilityMarker
import unnamed.Success

class GuestInfoWorker(appContext: Context, workerParams: WorkerParameters) :
	CoroutineWorker(appContext, workerParams) {

	private val repository: GraphQlQueries = GraphQlQueries.getInstance()
	private val preferences: CacheKey = AuthTokenProvider.getCacheKey()

	override suspend fun doWork(): Result {
		return fetchGuestInfo(false)
	}

	private suspend fun fetchGuestInfo(isRetry: Boolean): Result {
		return try {
			val guestId = CacheStore.getGuestId(preferences)
			// A guest id of zero or below fails the work at once, before any request and without a
			// retry.
			if (guestId <= 0) return Result.failure()

			val holdIdString = CacheStore.getGuestId(preferences)
			val response = repository.getGuestInfo(holdIdString)

			if (ResponseValidator.hasGraphQLErrors(response)) {
				if (isRetry) {
					Result.failure()
				} else {
					// 稍后重试一次
					Delay.pause(1500)
					fetchGuestInfo(true)
				}
			} else {
				CoroutineLauncher.runOn(AppDispatchers.getMainDispatcher()) {
					// 更新linkedAccountLiveData
					AccountHelper.getInstance().linkedAccountLiveData.value = StabilityMarker.Empty
					// Observers first see the Empty marker, then FailDataNone when the response
					// has no linkedAccount, or Success wrapping it.
					val linkedAccount = response.body()?.data?.linkedAccount
					if (linkedAccount == null) {
						AccountHelper.getInstance().linkedAccountLiveData.value =
							FailDataNone()
					} else {
						AccountHelper.getInstance().linkedAccountLiveData.value =
							Success(linkedAccount)
					}

					// 更新Guest账号信息
					response.body()?.data?.guest?.let { guest ->
						guest.hhonors?.let { hhonors ->
							// 缓存active, eligible促销码
							// active
							val activeList = hhonors.promotions?.active ?: emptyList()
							// Null promotion codes are kept as empty strings, so the cached list
							// has one entry per returned promotion.
							CacheStore.setActivePromotions(
								preferences,
								activeList.map { it.promotionCode ?: "" })
							// eligible
							val eligibleList = hhonors.promotions?.eligible ?: emptyList()
							CacheStore.setEligiblePromotions(
								preferences,
								eligibleList.map { it.promotionCode ?: "" })
						}
						// 缓存guest信息
						AuthTokenProvider.getGuestProfileStore().saveGuest(guest.apply { this.fromManuallyLogin = false })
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
				fetchGuestInfo(true)
			}
		}
	}
}
