/*
 * Deletes each given share for one stay through GraphQL, then reloads that stay only if at least
 * one deletion returned data. The result pairs the non-null deletion results with the refreshed
 * stay.
 */
package cn.syvizo.android.hhonors.core.stay

import cn.syvizo.android.hhonors.core.bean.dk.DkShareDelete
import cn.syvizo.android.hhonors.core.bean.stay.UpcomingStay
import unnamed.GraphQlQueries

class DeleteShareAndFetchStayLambda(
    private val shares: List<Pair<String, String>>,
    private val viewModel: StaysScreenViewModel,
    private val upcomingStay: UpcomingStay,
    private val guestId: Long
) {
    suspend operator fun invoke(): Pair<List<DkShareDelete>?, UpcomingStay?> {
        val arrayList = ArrayList<DkShareDelete?>()
        for (pair in shares) {
            try {
                val stayId = upcomingStay.stayId
                // Only the second element of each share pair is sent, and a missing stay id is
                // sent as 0.
                val deleteDKeyShare = GraphQlQueries.getInstance().deleteDkShare(
                    (stayId ?: 0L).toString(),
                    pair.second,
                    guestId.toString()
                )
                arrayList.add(deleteDKeyShare?.body()?.data?.deleteDKeyShare)
            } catch (e: Exception) {
                // A share that fails to delete is skipped
            }
        }
        val listFilterNotNull = arrayList.filterNotNull()
        // When no deletion returned data, the stay is not reloaded and both halves of the pair are
        // null.
        if (listFilterNotNull.isEmpty()) {
            return Pair(null, null)
        }
        // A failed reload still returns the deletion results, paired with a null stay.
        val refreshedStay = try {
            val stayId2 = upcomingStay.stayId
            val response = GraphQlQueries.getInstance().getUpcomingStay(guestId, stayId2 ?: 0L)
            response?.body()?.data?.upcomingStay
        } catch (e: Exception) {
            null
        }
        return Pair(listFilterNotNull, refreshedStay)
    }
}
