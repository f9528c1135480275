package cn.syvizo.android.hhonors.core.points

import cn.syvizo.android.hhonors.core.graphql.search.ShopPaymentOptionsQuery

object RoomMappers {
    /** A rate's points steps, cheapest first, each with its points and the cash left to pay. */
    fun toPamIncrementItems(increments: List<ShopPaymentOptionsQuery.PamIncrement>): List<PointsRoom.Increment> =
        increments.map { PointsRoom.Increment(it.incrementIndex(), it.totalCostPoints(), it.amountBeforeTax()) }
            .sortedBy { it.points }

    /** The rooms as they stand now, kept apart from the live rooms so that a change can be undone. */
    fun toPaymentDetails(rooms: List<PointsRoom>): List<PointsRoom> = rooms.map { it.copy() }
}
