/*
 * Fetches one upcoming stay by resId and orderId through the GraphQL API. It returns null when the
 * response, body or data is missing.
 */
package unnamed

import cn.syvizo.android.hhonors.core.api.GraphQLApi
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStayData

class UpcomingStayFetcher(private val resId: Long, private val orderId: Long) : suspend() -> UpcomingStayData? {
    override suspend fun invoke(): UpcomingStayData? {
        val nb = GraphQLApi.getInstance()
        return nb.getUpcomingStay(resId, orderId)?.body()?.data
    }
}
