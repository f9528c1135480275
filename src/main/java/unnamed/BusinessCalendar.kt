package unnamed

import java.time.LocalDate

/**
 * The public-holiday calendar that the date pickers mark: the irregular ranges (holidays, each
 * labelled with its name on its first day) and the regular business ranges (working days moved
 * by a holiday). Both start empty and are replaced whenever a newer calendar arrives.
 */
object BusinessCalendar {

    /** A range of days, inclusive at both ends, whichever end comes first. */
    class DayRange(val startDate: LocalDate, val endDate: LocalDate, val label: String) {
        operator fun contains(day: LocalDate): Boolean =
            if (startDate <= endDate) day in startDate..endDate else day in endDate..startDate
    }

    @Volatile
    var businessIrregular: List<DayRange> = emptyList()

    @Volatile
    var hhBusinessRangeList: List<DayRange> = emptyList()
}
