/*
 * Adapts a Clock to Ticker; nanoTime and now both return clock.now().
 */
package unnamed

internal class ClockAdapter(private val clock: Clock) : Ticker {
    override fun nanoTime(): Long {
        return clock.now()
    }

    override fun now(): Long {
        return clock.now()
    }
}
