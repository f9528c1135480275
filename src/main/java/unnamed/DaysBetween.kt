package unnamed

import java.time.LocalDate

/** The number of nights from [arrival] to [leave], as [HotelDateUtils.daysBetween] counts them. */
fun daysBetween(arrival: LocalDate, leave: LocalDate): Int = HotelDateUtils.daysBetween(arrival, leave)
