/*
 * Decrements a positive AtomicLong once; a concurrent change makes it fail.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLong

/**
 * @return 成功
 */
inline fun AtomicLong.decrementIfPositive(): Boolean {
    val current = get()
    return current > 0 && compareAndSet(current, current - 1)
}
