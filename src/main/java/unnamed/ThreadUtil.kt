/*
 * Splits nanos for Thread.sleep; 2_500_000 gives 2 ms plus 500_000 ns.
 */
package unnamed

fun sleepNanos(nanos: Long) {
    val ms = nanos / 1_000_000L
    val ns = (nanos - ms * 1_000_000L)
    if (ms > 0 || nanos > 0) {
        Thread.sleep(ms, ns.toInt())
    }
}
