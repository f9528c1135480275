/*
 * Runs block under lock's monitor via kotlin.synchronized, returning its result.
 */
package unnamed

@InlineOnlyMarker
public inline fun <T> synchronized(lock: Any, block: () -> T): T {
    return kotlin.synchronized(lock) {
        block()
    }
}
