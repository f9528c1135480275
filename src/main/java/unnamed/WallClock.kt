package unnamed

/**
 * Supplies the current time from SystemTime as a Long.
 */
internal class WallClock : Clock {
    override fun now(): Long {
        return SystemTime.currentTime()
    }
}
