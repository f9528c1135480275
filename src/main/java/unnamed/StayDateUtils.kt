package unnamed

import android.content.Context
import cn.syvizo.android.hhonors.core.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** The stay dates as the reservation form shows them. */
object StayDateUtils {

    /** Nights from arrival to departure; 0 for a day-use stay or reversed dates. */
    @JvmStatic
    fun nightsBetween(arrival: LocalDate, departure: LocalDate): Int =
        ChronoUnit.DAYS.between(arrival, departure).toInt().coerceAtLeast(0)

    /** The month and day, and the day of the week, as a pair, the way HotelDateUtils writes them. */
    @JvmStatic
    fun formatDate(context: Context, date: LocalDate): Pair<String, String> {
        val weekdays = context.resources.getStringArray(R.array.dayOfWeek)
        return date.format(DateTimeFormatter.ofPattern(HotelDateUtils.MONTH_DAY_PATTERN)) to weekdays[date.dayOfWeek.value - 1]
    }
}
