/*
 * Parcelable room cost totals with optional rate details, whose tax names are merged below.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReservationRoomCost(
    val currencyCode: String,
    val amountBeforeTax: Double,
    val totalTaxes: Double,
    val totalServiceCharges: Double,
    val amountAfterTax: Double,
    val guestTotalCostAfterTax: Double,
    val totalCostPoints: Long,
    val containsTaxes: Boolean?,
    val serviceChargeDesc: String?,
    val details: List<ReservationRoomRateDetail>? = null
) : Parcelable {
    /**
     * Joins every detail's taxes in order, keeping first occurrences: [A,B] and [B,C] give
     * [A,B,C]; null details give an empty list.
     */
    val distinctTaxes: List<String>
        get() = details?.fold(mutableListOf<String>()) { acc, detail -> acc.also { it.addAll(detail.taxes) } }?.distinct().orEmpty()
}
