/*
 * Builds display strings from string resources: points for one item, points for a wrapper's first
 * room, a date line and a title from the wrapper's total points.
 */
package unnamed

import android.content.Context
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItem
import cn.syvizo.android.hhonors.core.db.GuestPointActivityItemWrapper

object PointsMessages {
    @JvmStatic
    fun getPointsMessage(
        context: Context,
        item: GuestPointActivityItem
    ): String =
        context.getString(R.string.pa_t3_0, item.totalPoints)

    /**
     * first() throws NoSuchElementException when rooms is empty, and the points of any other rooms
     * are not shown.
     */
    @JvmStatic
    fun getWrapperPointsMessage(
        context: Context,
        wrapper: GuestPointActivityItemWrapper
    ): String =
        context.getString(R.string.pa_t3_0, wrapper.rooms.first().totalPoints)


    @JvmStatic
    fun getDateMessage(
        context: Context,
        dateString: String
    ): String = context.getString(R.string.pa_t2_0, dateString)

    /** The points of a stay with several rooms, all rooms together. */
    @JvmStatic
    fun getTitle(
        context: Context,
        holder: GuestPointActivityItemWrapper
    ): String = context.getString(R.string.pa_t1_0, holder.totalPoints.toString())
}
