package unnamed

import java.time.LocalDate

/** The days of a date range, in order. */
object DateRangeFactory {

    /** Every day from [start] to [end], both included; empty when [end] is before [start]. */
    @JvmStatic
    fun closedRange(start: LocalDate, end: LocalDate): List<LocalDate> =
        generateSequence(start) { it.plusDays(1) }.takeWhile { !it.isAfter(end) }.toList()

    /** Every day from [start] up to, not including, [end]. */
    @JvmStatic
    fun openEndRange(start: LocalDate, end: LocalDate): List<LocalDate> =
        generateSequence(start) { it.plusDays(1) }.takeWhile { it.isBefore(end) }.toList()
}
