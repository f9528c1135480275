/*
 * Hands out increasing ids; the counter starts at 42, so the first id is 43.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlin.PublishedApi

object IdSequence {
    val counter = AtomicLong(42)

    @PublishedApi
    internal fun nextId(): Long = counter.incrementAndGet()
}
