/*
 * Gives AtomicReference a value property, and a loop that re-reads it each pass until the inline
 * action returns or throws.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

var <T> AtomicReference<T>.value: T
    get() = get()
    set(v) = set(v)

inline fun <T> AtomicReference<T>.updateAndLoop(action: (AtomicReference<T>, T) -> Unit) {
    while (true) {
        action(this, this.get())
    }
}
