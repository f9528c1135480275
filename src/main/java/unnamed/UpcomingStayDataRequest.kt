/*
 * Fetches upcoming stay data for the guest id stored under the cache key, giving null when the
 * response or its body is missing.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayData

private suspend fun upcomingStayDataRequest(cacheKey: CacheKey, stay: UpcomingStay): UpcomingStayData? {
    // A stay with no id is queried with id 0.
    return GraphQlQueries.getInstance()
        .getUpcomingStay(
            CacheStore.getGuestId(cacheKey),
            stay.stayId ?: 0L
        )
        ?.body()
        ?.data as UpcomingStayData?
}
