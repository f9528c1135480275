/*
 * Loads guest details from the API using the guest id in a login response.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.LogInResData
import cn.syvizo.android.hhonors.core.bean.profile.GuestData

/**
 * 获取 Guest 信息
 */
internal class GuestFetcher(
    private val helper: AccountHelper,
    private val data: LogInResData
) {
    suspend fun fetch(): GuestData? {
        // Returns null when the response has no body, and toLong throws if the guest id is not
        // numeric.
        return helper.apiService
            .getGuestInfo(data.userClaims.guestId.toLong())
            .body()
            ?.data
    }
}
