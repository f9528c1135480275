/*
 * Inline helpers: an empty call, and a block run holding lock's monitor.
 */
package unnamed

@InlineOnly
inline fun noOp() {}

@InlineOnly
inline fun <T> synchronizedCall(lock: Any, block: () -> T): T {
    return synchronized(lock) {
        block()
    }
}
