/*
 * Loads the guest's coupon data by guest id and stores its smart coupons in the cache store. The
 * guest id comes from CacheStore using a key taken from AuthTokenProvider when the worker is
 * built. fetchCur calls itself with isRetry set, so one failed attempt leads to a single retry
 * after 1500 ms.
 */
package cn.syvizo.android.hhonors.core.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.GraphQlQueries
import unnamed.AppDispatchers
import unnamed.AuthTokenProvider
import unnamed.CacheStore
import unnamed.CoroutineLauncher
import unnamed.Delay
import unnamed.ResponseValidator

class GuestCURWorker(
    appContext: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(appContext, workerParameters) {
    val repository = AuthTokenProvider.getCacheKey()
    override suspend fun doWork(): Result = fetchCur(false)

    private suspend fun fetchCur(isRetry: Boolean): Result {
        return try {
            val guestId = CacheStore.getGuestId(repository)
            // A zero or negative id fails at once, with no request and no retry.
            if (guestId <= 0) return Result.failure()
            val response = GraphQlQueries.getInstance().fetchCouponCURs(guestId)
            if (ResponseValidator.hasGraphQLErrors(response)) {
                // With isRetry false, GraphQL errors trigger a 1500 ms wait and a second attempt.
                // A second failure returns failure, so at most two requests are made.
                return if (isRetry) Result.failure() else {
                    Delay.delay(1500)
                    fetchCur(true)
                }
            }
            // The try evaluates to whatever runOn returns from this block.
            CoroutineLauncher.runOn(AppDispatchers.getLoggerService()) {
                val guest = response.body()?.data?.guest
                if (guest != null) {
                    AuthTokenProvider.getCacheStore().setSmartCoupons(guest.hhonors?.smartCoupons)
                }
                // Success is reported even when guest is null and nothing was stored.
                Result.success()
            }
        } catch (e: Exception) {
            // Exceptions follow the same single-retry rule as GraphQL errors.
            if (isRetry) {
                Result.failure()
            } else {
                Delay.delay(1500)
                fetchCur(true)
            }
        }
    }
}
