/*
 * Parcelable rate detail with tax names and service charges; getChargesFmt turns the charges into
 * display text, adding the effective date through a string resource only when descriptions differ.
 */
package cn.syvizo.android.hhonors.core.reservation

import android.content.Context
import android.os.Parcelable
import cn.syvizo.android.hhonors.core.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReservationRoomRateDetail(
    val taxes: List<String>,
    val effectiveDate: String? = null,
    val numAdultsRate: Double? = null,
    val serviceCharges: List<ReservationRoomRateDetailServiceCharge>? = null
) : Parcelable {
    // With more than one distinct charge, each description is formatted together with the effective date.
    fun getChargesFmt(context: Context): List<String>? {
        // Charges with equal descriptions collapse to the first one, and a null description counts
        // as empty.
        val uniqueServiceChargeDefinitions = serviceCharges?.distinctBy { it.description ?: "" }
        return when {
            // An empty list or a single description returns the descriptions unchanged; null
            // charges return null.
            uniqueServiceChargeDefinitions.orEmpty().size <= 1 -> {
                uniqueServiceChargeDefinitions?.map { it.description ?: "" }
            }
            else -> {
                uniqueServiceChargeDefinitions?.map {
                    // Expects ISO yyyy-MM-dd text; year, month and day reach the resource as
                    // unpadded numbers, so month 03 becomes 3.
                    val date = LocalDate.parse(effectiveDate.orEmpty(), DateTimeFormatter.ISO_LOCAL_DATE)
                    context.getString(
                        R.string.hotel_rate_detail_charge,
                        date.year.toString(),
                        date.monthValue.toString(),
                        date.dayOfMonth.toString(),
                        it.description ?: ""
                    )
                }
            }
        }
    }
}
