/*
 * Success handler for the HMS login request. It ignores the login data and refreshes RSSI configs
 * for the captured stays, passing true.
 */
package unnamed

import cn.syvizo.android.hhonors.core.bean.dk.HMSLoginData
import cn.syvizo.android.hhonors.core.bean.startup.GraphQLResData
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayUnity

class StayListUpdater(
    private val lockHelper: LockHelper,
    private val stays: List<UpcomingStayUnity>
): suspend(GraphQLResData<HMSLoginData>) -> Unit {
    override suspend fun invoke(result: GraphQLResData<HMSLoginData>) {
        lockHelper.fetchRssiConfigs(stays, true)
    }
}
