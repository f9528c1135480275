/*
 * Checks whether a one-hour window, taken from intervalSeconds and starting at a given time, has
 * passed, and runs a callback when it has. runIfExpired checks once, while runWhenExpired parses
 * the start and hands it to pollUntilExpired, which rechecks about once a second on the IO
 * dispatcher. Start strings are parsed as ISO date-times, and a null or empty start runs nothing.
 */
package unnamed

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ExpiryChecker {
    private const val defaultIntervalSeconds = 60 * 60 // 1 hour

    @JvmStatic
    val intervalSeconds: Int
        get() = defaultIntervalSeconds

    fun isTimeReached(time: LocalDateTime): Boolean {
        return isExpired(time)
    }

    @JvmStatic
    fun isExpired(end: LocalDateTime): Boolean {
        val current = LocalDateTime.now()
        // The comparison uses >=, so reaching the end time exactly already counts as expired.
        return current >= end
    }

    @JvmStatic
    suspend fun runWhenExpired(start: String?, callback: () -> Unit) {
        if (start.isNullOrEmpty()) return

        val startTime = LocalDateTime.parse(start, DateTimeFormatter.ISO_DATE_TIME)
        pollUntilExpired(startTime, callback)
    }

    fun runIfExpired(start: String?, callback: () -> Unit): Boolean {
        if (start.isNullOrEmpty()) return false
        val startTime = LocalDateTime.parse(start, DateTimeFormatter.ISO_DATE_TIME)

        // For example, a start of 10:00 gives an end of 11:00, and the callback runs only if now
        // is 11:00 or later.
        val endTime = startTime.plusSeconds(intervalSeconds.toLong())

        if (isExpired(endTime)) {
            callback()
            return true
        }
        return false
    }

    suspend fun pollUntilExpired(start: LocalDateTime, callback: () -> Unit) {
        withContext(AppDispatchers.io) {
            val end = start.plusSeconds(intervalSeconds.toLong())
            val times = intervalSeconds

            // The loop runs at most intervalSeconds times with about one second between checks.
            // Polling therefore gives up after roughly an hour even if the end is later, as with a
            // start two hours ahead, and the callback then never runs.
            for (i in 0 until times) {
                if (isExpired(end)) {
                    callback()
                    break
                } else {
                    delay(1000)
                }
            }
        }
    }
}
