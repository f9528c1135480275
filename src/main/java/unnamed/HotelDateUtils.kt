/*
 * Formats stay dates for display and answers yes/no questions about them. Display helpers turn a
 * LocalDate into month-day text from the M月d日 pattern and a weekday name taken from the dayOfWeek
 * string array, which can be styled with spans. Stay-length helpers put a day count from
 * daysBetween into string templates. Predicates compare dates with today's date from the system
 * clock, and getDayLabel and isWithinAnyRange look dates up in the ranges held by
 * BusinessCalendar. Two parsers turn strings into Date or LocalDate and return null on failure,
 * and the time-window checks turn that null into an Exception.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import cn.syvizo.android.hhonors.core.R
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue

object HotelDateUtils {
    @JvmStatic
    fun getDateAndWeekdayPair(
        context: Context,
        date: LocalDate,
    ): Pair<String, String> {
        // Pairs the month-day text with the weekday name by reusing formatMonthDay and
        // getWeekdayName.
        var monthDay = formatMonthDay(date)
        var weekday = getWeekdayName(context, date)
        return Pair(monthDay, weekday)
    }

    /**
     * M and d are not padded, so the fifth of March formats as 3月5日, and a YearMonth in March
     * formats as just 3月.
     */
    const val YEAR_MONTH_PATTERN = "yyyy年M月"
    const val MONTH_PATTERN = "M月"
    const val MONTH_DAY_PATTERN = "M月d日"

    /**
     * The trailing Z is a quoted literal rather than a zone field, so parseUtcDate must set the
     * zone to UTC itself; no locale is passed, so the default locale applies.
     */
    val UTC_DATE_FORMAT =
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        )

    @JvmStatic
    fun formatDayAndWeekdayStyled(
        context: Context,
        date: LocalDate?,
    ): SpannableString {
        if (date != null) {
            val dateText = date.format(DateTimeFormatter.ofPattern(MONTH_DAY_PATTERN))
            val weekdays = context.resources.getStringArray(R.array.dayOfWeek)
            // dayOfWeek.value runs from 1 for Monday to 7 for Sunday, so a Sunday reads index 6;
            // the array needs seven entries in Monday-first order.
            val weekdayText = weekdays[date.dayOfWeek.value - 1]

            var spanString = SpannableString(dateText + " " + weekdayText)

            // With dateText 3月5日 of length 4, bold covers 0 to 4, the space sits at 4, and the
            // smaller weekday span starts at 5 and runs for the weekday's length.
            spanString.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                dateText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            spanString.setSpan(
                RelativeSizeSpan(0.8f), // 80% relative font size
                dateText.length + 1,
                dateText.length + 1 + weekdayText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            return spanString
        }

        // A null date gives an empty spannable with no spans.
        return SpannableString("")
    }

    @JvmStatic
    fun getWeekdayName(
        context: Context,
        date: LocalDate?,
    ): String {
        var r = ""
        if (date != null) {
            val weekdays = context.resources.getStringArray(R.array.dayOfWeek)
            val weekdayText = weekdays[date.dayOfWeek.value - 1]
            r = weekdayText
        }
        return r
    }

    @JvmStatic
    fun formatDateWithWeekday(
        context: Context,
        date: LocalDate,
    ): String {
        val dateText = date.format(DateTimeFormatter.ofPattern(MONTH_DAY_PATTERN))
        val weekdays = context.resources.getStringArray(R.array.dayOfWeek)
        val weekdayName = weekdays[date.dayOfWeek.value - 1]
        return "$dateText $weekdayName"
    }

    @JvmStatic
    fun formatMonthDay(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern(MONTH_DAY_PATTERN))

    @JvmStatic
    fun formatNights(
        context: Context,
        nights: Int,
    ): String {
        // Fills the template with the night count through String.format, which uses the default
        // locale.
        val template = context.getString(R.string.sd_t1_2)
        return String.format(template, nights)
    }

    @JvmStatic
    fun formatStayLength(
        context: Context,
        departure: LocalDate,
        leave: LocalDate,
    ): String {
        // A same-day stay is counted as one with the sd_t1_1 template. Otherwise the calendar-day
        // difference goes to sd_t1_2, so the 1st to the 4th gives 3, and a leave before departure
        // gives a negative count.
        if (departure.isEqual(leave)) {
            val template = context.getString(R.string.sd_t1_1)
            return String.format(template, 1)
        } else {
            val s = daysBetween(departure, leave)
            val template = context.getString(R.string.sd_t1_2)
            return String.format(template, s)
        }
    }

    @JvmStatic
    fun formatYearMonth(month: YearMonth): String = month.format(DateTimeFormatter.ofPattern(YEAR_MONTH_PATTERN))

    @JvmStatic
    fun formatMonth(month: YearMonth): String = month.format(DateTimeFormatter.ofPattern(MONTH_PATTERN))

    /**
     * Reads the system clock in the default time zone.
     */
    @JvmStatic
    fun currentYear(): Int = LocalDateTime.now().year

    @JvmStatic
    fun getDayLabel(
        day: LocalDate?,
        context: Context,
    ): String {
        day ?: return ""
        // Among irregular ranges containing the day, picks the widest by absolute day span, and on
        // a tie maxByOrNull keeps the first. Its start day shows the range's label and its other
        // days show the hh_rest string. Days found only in a regular range get hh_work, and any
        // other day gets an empty string.
        val matchingRanges = BusinessCalendar.businessIrregular.filter { day in it }
        val career =
            matchingRanges.maxByOrNull {
                daysBetween(it.endDate, it.startDate).absoluteValue
            }
        if (career != null) {
            return if (career.startDate == day) {
                career.label
            } else {
                context.getString(R.string.hh_rest)
            }
        } else {
            val normalRange = BusinessCalendar.hhBusinessRangeList.firstOrNull { day in it }
            if (normalRange != null) {
                return context.getString(R.string.hh_work)
            }
            return ""
        }
    }

    fun parseUtcDate(date: String?): Date? {
        date ?: return null
        try {
            val f = UTC_DATE_FORMAT
            // Setting the zone on each call makes the literal Z read as UTC; any parse failure
            // yields null.
            f.timeZone = TimeZone.getTimeZone("UTC")
            return f.parse(date)
        } catch (e: Exception) {
            return null
        }
    }

    fun parseLocalDate(date: String): LocalDate? {
        // Any failure to parse the yyyy-MM-dd text yields null instead of throwing.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.getDefault())
        try {
            return LocalDate.from(formatter.parse(date))
        } catch (e: Exception) {
            return null
        }
    }

    // Builds "MMddyyyy:MMddyyyy:nights" for the given stay.
    fun formatStayRange(
        arrivalDate: LocalDate,
        leaveDate: LocalDate,
    ): String {
        val formatter = DateTimeFormatter.ofPattern("MMddyyyy")
        val nights = daysBetween(arrivalDate, leaveDate)
        // nights comes from daysBetween, so arrival on the 1st and leave on the 4th of one month
        // ends in :3, and a leaveDate before arrivalDate gives a negative count.
        return arrivalDate.format(formatter) + ":" + leaveDate.format(formatter) + ":" + nights
    }

    @JvmStatic
    fun isFuture(day: LocalDate?): Boolean = day?.isAfter(LocalDate.now()) ?: false

    @JvmStatic
    fun areAllEqual(
        day1: LocalDate?,
        day2: LocalDate?,
        day3: LocalDate?,
    ): Boolean {
        day1 ?: return false
        day2 ?: return false
        day3 ?: return false
        return day1.isEqual(day2) && day2.isEqual(day3)
    }

    @Throws(Exception::class)
    fun isPastHoursBefore(
        date: String?,
        hour: Long,
    ): Boolean {
        val target =
            parseLocalDate(date ?: "")
                ?: throw Exception("invalid date string")
        // True once now passes the target's epoch millis moved back by hour hours of 3,600,000 ms
        // each; for hour 24 that is 86,400,000 ms earlier. A date that parseLocalDate cannot read
        // throws.
        return Date().time > target.toEpochMillis() - hour * 3600000L
    }

    @Throws(Exception::class)
    fun isBeforeNowWithOffset(
        date: String?,
        secondsOffset: Int = 0,
    ): Boolean {
        val target =
            parseUtcDate(date) ?: throw Exception("invalid date string")
        // A positive offset moves the cutoff forward, so with 60 the result is true for any
        // instant earlier than one minute from now.
        return target.time < Date().time + secondsOffset * 1000
    }

    @JvmStatic
    fun isPast(day: LocalDate?): Boolean = day?.isBefore(LocalDate.now()) ?: false

    @JvmStatic
    fun isBetween(
        departureDay: LocalDate?,
        leaveDay: LocalDate?,
        item: LocalDate,
    ): Boolean {
        if (departureDay == null || leaveDay == null) {
            return false
        } else {
            // Both ends are excluded, so the departure and leave days themselves give false.
            return item.isAfter(departureDay) && item.isBefore(leaveDay)
        }
    }

    @JvmStatic
    fun isBeyondBookingLimit(end: LocalDate?): Boolean {
        val now = LocalDate.now()
        // The limit is 456 days when today falls in January or February of a leap year or the
        // end-date clause holds, and 455 otherwise; a null end gives false.
        val maxDays = if ((now.isLeapYear && now.monthValue <= 2) || (end?.isLeapYear ?: false && end?.monthValue!! >= 2)) 456 else 455
        return end?.let { daysBetween(now, it) >= maxDays } ?: false
    }

    @JvmStatic
    fun isAfterDay(
        leaveDay: LocalDate?,
        item: LocalDate?,
    ): Boolean {
        leaveDay ?: return false
        item ?: return false
        return item.isAfter(leaveDay)
    }

    @JvmStatic
    fun isLongStay(
        departure: LocalDate?,
        leave: LocalDate?,
    ): Boolean =
        if (departure == null || leave == null) {
            false
        } else {
            if (!leave.isAfter(departure)) {
                false
            } else {
                // Needs leave strictly after departure and more than 90 nights, so a stay of
                // exactly 90 gives false.
                daysBetween(departure, leave) > 90
            }
        }

    @JvmStatic
    fun isBeyondOneYear(end: LocalDate?): Boolean {
        val now = LocalDate.now()
        // Uses the same leap rule as isBeyondBookingLimit, with 366 or 365 days.
        val maxDays = if ((now.isLeapYear && now.monthValue <= 2) || (end?.isLeapYear ?: false && end?.monthValue!! >= 2)) 366 else 365
        return end?.let { daysBetween(now, it) >= maxDays } ?: false
    }

    @JvmStatic
    fun isWithinAnyRange(day: LocalDate?): Boolean {
        val day = day
        if (day != null) {
            val ranges = BusinessCalendar.businessIrregular
            // Checks only the irregular ranges, not the regular ones that getDayLabel also reads.
            for (r in ranges) {
                if (day in r) {
                    return true
                }
            }
        } else {
            return false
        }
        return false
    }

    @JvmStatic
    fun isSameDay(
        day: LocalDate?,
        other: LocalDate?,
    ): Boolean {
        day ?: return false
        other ?: return false
        return day.isEqual(other)
    }

    @JvmStatic
    fun isPresent(day: LocalDate?): Boolean = day != null

    @JvmStatic
    fun isNull(day: LocalDate?): Boolean = day == null

    @JvmStatic
    fun isWeekend(day: LocalDate?): Boolean {
        // Values 6 and 7 are Saturday and Sunday; a null day yields null, which is not in the
        // list, so the result is false.
        if (day?.dayOfWeek?.value in listOf(6, 7)) {
            return true
        }
        return false
    }

    @JvmStatic
    fun isToday(day: LocalDate?): Boolean {
        if (day?.isEqual(LocalDate.now()) == true) {
            return true
        }
        return false
    }

    @JvmStatic
    fun isWithinBookingWindow(day: LocalDate?): Boolean {
        val now = LocalDate.now()
        // Picks 365 or 364 by the same leap rule as isBeyondBookingLimit.
        val maxDays = if ((now.isLeapYear && now.monthValue <= 2) || (day?.isLeapYear ?: false && day?.monthValue!! >= 2)) 365 else 364
        // For a null day the let yields null, which is not false, so null counts as outside the
        // window; past days give negative counts and count as inside.
        if (day?.let { daysBetween(now, it) >= maxDays } != false) {
            return false
        } else {
            return true
        }
    }

    @JvmStatic
    fun isAlwaysEnabled(): Boolean = true

    /**
     * Counts whole days from departure to leave, negative when leave is earlier, and narrows the
     * Long result to Int.
     */
    @JvmStatic
    fun daysBetween(
        departure: LocalDate,
        leave: LocalDate,
    ): Int = ChronoUnit.DAYS.between(departure, leave).toInt()
}
