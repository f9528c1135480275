package unnamed

import android.content.Context
import cn.syvizo.android.hhonors.core.bean.stay.Reservation

/**
 * The total price of a whole reservation as shown on its details screens: the cash total with its
 * currency symbol, the points total, or both joined by " + ". With neither, the cash total (zero)
 * is shown.
 */
object ReservationPriceFormatter {

    fun formatTotalPrice(context: Context, reservation: Reservation): String {
        val cost = reservation.cost
        val cash = PriceUtil.getCurrencySymbol(cost?.currencyCode) + cost?.guestTotalCostAfterTaxFmt.orEmpty()
        val hasCash = cost?.guestTotalCostAfterTax.orZeroDouble() > 0
        val points = reservation.certificates?.totalPoints.orZeroLong()
        val pointsText = reservation.certificates?.totalPointsFmt ?: PriceUtil.formatLong(points)
        return when {
            points > 0 && hasCash -> "$cash + $pointsText 积分"
            points > 0 -> "$pointsText 积分"
            else -> cash
        }
    }

    fun format(context: Context, reservation: Reservation): String = formatTotalPrice(context, reservation)
}
