package unnamed

import kotlin.coroutines.coroutineContext

/** Creates a [StateHolder2] that holds the given [value] for this thread-local. */
public fun <T> ThreadLocal<T>.asContextElement(value: T = get()): StateHolder2<T> =
    ThreadLocalElement(value, this)

/**
 * Checks that this [ThreadLocal] is part of the invoking coroutine context,
 * throws [IllegalStateException] otherwise.
 */
public suspend fun ThreadLocal<*>.requirePresent()  {
    // Looked up by a key built from this ThreadLocal instance, so only that exact ThreadLocal
    // counts.
    check(coroutineContext[ThreadLocalKey(this)] != null) {
        "ThreadLocal $this is missing from context $coroutineContext"
    }
}

/**
 * Returns `true` if this [ThreadLocal] is part of the invoking coroutine context,
 * `false` otherwise.
 */
public suspend fun ThreadLocal<*>.isPresent(): Boolean =
    coroutineContext[ThreadLocalKey(this)] != null
