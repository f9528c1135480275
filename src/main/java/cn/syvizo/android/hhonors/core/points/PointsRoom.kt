package cn.syvizo.android.hhonors.core.points

import cn.syvizo.android.hhonors.core.common.GuestRoomInfo
import cn.syvizo.android.hhonors.core.graphql.search.ShopPaymentOptionsQuery

/**
 * One booked room on the legacy points page: its rate's points steps (cheapest first), the step
 * chosen by the slider (its progress), the points given to it, and the prices of that step.
 */
class PointsRoom private constructor(
    val roomName: String?,
    private val adults: Int,
    private val children: Int,
    private val ratePlanCode: String,
    private val roomTypeCode: String,
    val increments: List<Increment>,
    val context: AllocationContext,
    private var selected: Boolean,
) {
    /** A points step of a rate: its index as the server knows it, its points and the cash still to pay. */
    data class Increment(val index: Int, val points: Long, val amountBeforeTax: Double)

    private var progress = 0
    private var allocated = 0L
    private var maxAllocatable = 0

    var amountBeforeTax = 0.0
        private set
    var totalTaxes = 0.0
        private set
    var totalServiceCharges = 0.0
        private set
    var amountAfterTax = 0.0
        private set
    var totalCostPoints = 0L
        private set

    fun numAdults() = adults
    fun numChildren() = children
    fun ratePlanCode() = ratePlanCode
    fun roomTypeCode() = roomTypeCode

    /** A reward stay: its rate has no points steps and is paid wholly in points. */
    fun isFreeNights(): Boolean = increments.isEmpty() && totalCostPoints > 0

    /** The points that pay the whole room. */
    fun pointsPrice(): Long = increments.lastOrNull()?.points ?: totalCostPoints

    fun allocatedPoints() = allocated

    fun setAllocatedPoints(points: Long) {
        allocated = points
    }

    /** The server's index of the chosen step; -1 when the rate has no steps. */
    fun pamIncrementIndex(): Int = increments.getOrNull(progress)?.index ?: -1

    fun isSelected() = selected

    fun setSelected(selected: Boolean) {
        this.selected = selected
    }

    /** The furthest step that [points] pay for. */
    fun maxAllocatableFor(points: Long): Int = increments.indexOfLast { it.points <= points }.coerceAtLeast(0)

    fun maxAllocatable() = maxAllocatable

    fun setMaxAllocatable(max: Int) {
        maxAllocatable = max
    }

    fun progress() = progress

    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, maxOf(increments.lastIndex, 0))
    }

    /** The points of the step that the slider stands on. */
    fun pointsForProgress(): Long = increments.getOrNull(progress)?.points ?: 0L

    /** Starts the room on its first step, with [rest] setting how far it may go; [take] is told the points it uses. */
    fun allocate(rest: Long, take: (Long) -> Unit) = allocateFrom(rest, null, take)

    /**
     * Puts the room back on the step and prices of [from] (a saved copy of it, or the room as it was),
     * as far as [rest] pays for; [take] is told the points it uses.
     */
    fun allocateFrom(rest: Long, from: PointsRoom?, take: (Long) -> Unit) {
        maxAllocatable = maxAllocatableFor(rest)
        progress = minOf(from?.progress ?: 0, maxAllocatable)
        if (from != null && from !== this && from.progress == progress) {
            setPrices(from.amountBeforeTax, from.totalTaxes, from.totalServiceCharges, from.amountAfterTax, from.totalCostPoints)
        }
        allocated = pointsForProgress()
        take(allocated)
    }

    fun setAmountBeforeTax(amount: Double) {
        amountBeforeTax = amount
    }

    fun setTotalTaxes(amount: Double) {
        totalTaxes = amount
    }

    fun setTotalServiceCharges(amount: Double) {
        totalServiceCharges = amount
    }

    fun setAmountAfterTax(amount: Double) {
        amountAfterTax = amount
    }

    fun setTotalCostPoints(points: Long?) {
        totalCostPoints = points ?: 0L
    }

    private fun setPrices(before: Double, taxes: Double, service: Double, after: Double, points: Long) {
        amountBeforeTax = before
        totalTaxes = taxes
        totalServiceCharges = service
        amountAfterTax = after
        totalCostPoints = points
    }

    fun copy(): PointsRoom = PointsRoom(roomName, adults, children, ratePlanCode, roomTypeCode, increments, context, selected).also {
        it.progress = progress
        it.allocated = allocated
        it.maxAllocatable = maxAllocatable
        it.setPrices(amountBeforeTax, totalTaxes, totalServiceCharges, amountAfterTax, totalCostPoints)
    }

    companion object {
        /** The room of [info] priced by [roomRate], the server's total for it on the stay's first day. */
        fun create(
            info: GuestRoomInfo,
            increments: List<Increment>,
            roomRate: ShopPaymentOptionsQuery.RoomRate1,
            selected: Boolean,
            context: AllocationContext,
        ) = PointsRoom(
            info.roomType?.roomTypeName,
            info.adultNum,
            info.childNum,
            roomRate.ratePlan()?.ratePlanCode() ?: info.roomRate?.let { RatePlanCodes.ratePlanCodeOf(it) }.orEmpty(),
            info.roomType?.roomTypeCode ?: roomRate.roomType()?.roomTypeCode().orEmpty(),
            increments,
            context,
            selected,
        ).also {
            it.setPrices(
                roomRate.amountBeforeTax() ?: 0.0, roomRate.totalTaxes() ?: 0.0, roomRate.totalServiceCharges() ?: 0.0,
                roomRate.amountAfterTax() ?: 0.0, roomRate.totalCostPoints()?.toLong() ?: 0L,
            )
        }
    }
}
