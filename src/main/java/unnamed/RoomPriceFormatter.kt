/*
 * Builds display text for a room's guests and price, choosing between cash, points or both. Points
 * come from the room's first certificate when the reservation has more than one room, and from the
 * reservation's certificates otherwise; getCertificatePointsFmt, hasZeroPoints and isPayWithPoints
 * each repeat that choice, so they must change together.
 */
package unnamed

import cn.syvizo.android.hhonors.core.util.BooleanUtils
import android.content.Context
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.stay.Reservation
import cn.syvizo.android.hhonors.core.bean.stay.Room

/**
 * 房价相关文案格式化。
 */
object RoomPriceFormatter {

    /**
     * 房型成人/儿童人数描述。
     */
    fun describeGuests(context: Context, room: Room): String {
        // Children appear in the text only when their count is above zero.
        return if (room.numChildren.orZeroInt() > 0) {
            context.getString(
                R.string.hotel_rate_detail_person_with_child,
                room.numAdults,
                room.numChildren.orZeroInt()
            )
        } else {
            context.getString(R.string.hotel_rate_detail_person, room.numAdults)
        }
    }

    fun getCertificatePointsFmt(reservation: Reservation, room: Room): String {
        return if (reservation.rooms?.size.orZeroInt() > 1) {
            room.certificates?.firstOrNull()?.totalPointsFmt.orEmpty()
        } else {
            reservation.certificates?.totalPointsFmt.orEmpty()
        }
    }

    /**
     * 房价格式化（含保密价 / 0 元房 / 积分等多种情形）。
     */
    fun formatRoomPrice(context: Context, reservation: Reservation, room: Room): String {
        // Branch order decides the text: confidential rates hide prices, zero points shows cash
        // only, zero rate shows points only, otherwise cash plus points. A room with both zero
        // points and zero rate takes the second branch, so it shows the currency symbol and
        // formatted total, not points.
        return when {
            BooleanUtils.isTrue(room.ratePlan?.confidentialRates) -> {
                context.getString(R.string.hotel_confidential_rates)
            }

            hasZeroPoints(reservation, room) -> {
                PriceUtil.getCurrencySymbol(room.cost?.currencyCode) +
                    room.cost?.guestTotalCostAfterTaxFmt.orEmpty()
            }

            hasZeroRate(room) -> getCertificatePointsFmt(reservation, room) + " 积分"

            else -> {
                PriceUtil.getCurrencySymbol(room.cost?.currencyCode) +
                    room.cost?.guestTotalCostAfterTaxFmt.orEmpty() +
                    " + " + getCertificatePointsFmt(reservation, room) + " 积分"
            }
        }
    }

    fun hasZeroRate(room: Room): Boolean {
        // Tests the raw rate amount, not the after-tax total that the price text shows.
        return room.cost?.rateAmount.orZeroDouble() == 0.0
    }

    fun hasZeroPoints(reservation: Reservation, room: Room): Boolean {
        return if (reservation.rooms?.size.orZeroInt() > 1) {
            room.certificates?.firstOrNull()?.totalPoints.orZeroLong() == 0L
        } else {
            reservation.certificates?.totalPoints.orZeroLong() == 0L
        }
    }

    /**
     * 是否为现金 + 积分组合支付。
     */
    fun isPayWithPoints(reservation: Reservation, room: Room): Boolean {
        val totalPoints = if (reservation.rooms?.size.orZeroInt() > 1) {
            room.certificates?.firstOrNull()?.totalPoints.orZeroLong()
        } else {
            reservation.certificates?.totalPoints.orZeroLong()
        }
        // Both the after-tax cash total and the points must be positive.
        return room.cost?.guestTotalCostAfterTax.orZeroDouble() > 0 &&
            totalPoints > 0
    }

    /** One room's subtotal on a multi-room reservation: its cash and points price. */
    fun formatRoomSubtotal(context: Context, room: Room): String = formatRoomPriceWithPoints(context, room)

    /**
     * 现金与积分房价格式化
     */
    fun formatRoomPriceWithPoints(context: Context, room: Room): String {
        // Ignores the reservation: it tests whether any of the room's certificates has positive
        // points, then prints the first certificate's formatted points. Example: cash 0 and one
        // certificate of 500 points gives only the points text and suffix; positive cash with no
        // positive certificate gives cash only.
        return when {
            BooleanUtils.isTrue(room.ratePlan?.confidentialRates) ->
                context.getString(R.string.hotel_confidential_rates)

            else -> buildString {
                if (room.cost?.guestTotalCostAfterTax.orZeroDouble() > 0) {
                    append(PriceUtil.getCurrencySymbol(room.cost?.currencyCode))
                    append(room.cost?.guestTotalCostAfterTaxFmt.orEmpty())
                }

                // The separator appears only when both parts are present, so a single-part price
                // has no stray plus.
                append(
                    if (room.cost?.guestTotalCostAfterTax.orZeroDouble() > 0
                        && room.certificates?.any { it.totalPoints.orZeroLong() > 0 } == true
                    ) " + " else ""
                )

                if (room.certificates?.any { it.totalPoints.orZeroLong() > 0 } == true) {
                    append(
                        room.certificates?.firstOrNull()?.totalPointsFmt.orEmpty()
                    )
                    append(" 积分")
                }
            }
        }
    }
}
