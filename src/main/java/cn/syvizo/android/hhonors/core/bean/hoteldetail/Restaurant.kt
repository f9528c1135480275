/*
 * Parcelable restaurant entry for hotel details, with every field optional and defaulting to null.
 * The private helpers turn the per-day opening hours into a single text block, with one line per
 * weekday labelled in Chinese.
 */
package cn.syvizo.android.hhonors.core.bean.hoteldetail

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import unnamed.formatHours

@Keep
@Parcelize
data class Restaurant(
    val name: String? = null,
    val onSite: Boolean? = null,
    val description: String? = null,
    val dinner: Boolean? = null,
    val lunch: Boolean? = null,
    val breakfast: Boolean? = null,
    val images: List<HotelImage>? = null,
    val contactDetails: List<ContactDetail>? = null,
    val hoursOfOperation: HotelRestaurantHoursOfOperation? = null,
) : Parcelable {
    /**
     * Only the seven lowercase English day keys map to Chinese short names; any other string
     * yields null.
     */
    private fun enWeekToCnWeek(weekDay: String) = when (weekDay) {
        "monday" -> "周一"
        "tuesday" -> "周二"
        "wednesday" -> "周三"
        "thursday" -> "周四"
        "friday" -> "周五"
        "saturday" -> "周六"
        "sunday" -> "周日"
        else -> null
    }

    // One line "<weekday>： <hours>", or null when the day has no hours.
    private fun weekString(
        weekDay: String,
        dayList: List<HotelRestaurantsHoursOfOperationDay>?,
    ) = dayList?.formatHours()?.takeIf { it.isNotEmpty() }?.let { "${enWeekToCnWeek(weekDay)}： $it" }

    /**
     * Days run Monday to Sunday, and a day is dropped when its list is null or formats to empty.
     * If only monday and friday have hours, the result is two lines joined by "\n". It returns
     * null when no day has hours, so callers can hide the section.
     */
    fun hoursOfOperationString() = listOf(
        weekString("monday", hoursOfOperation?.monday),
        weekString("tuesday", hoursOfOperation?.tuesday),
        weekString("wednesday", hoursOfOperation?.wednesday),
        weekString("thursday", hoursOfOperation?.thursday),
        weekString("friday", hoursOfOperation?.friday),
        weekString("saturday", hoursOfOperation?.saturday),
        weekString("sunday", hoursOfOperation?.sunday),
    ).filterNotNull().joinToString("\n").takeIf { it.isNotEmpty() }
}
