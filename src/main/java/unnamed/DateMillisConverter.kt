/*
 * Converts a date to epoch milliseconds at UTC midnight; 1970-01-02 gives 86400000.
 */
package unnamed

import java.time.LocalDate
import java.time.ZoneOffset

fun LocalDate.toEpochMillis(): Long {
    return this.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
}
