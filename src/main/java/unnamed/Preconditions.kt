package unnamed

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Throw an [IllegalStateException] with the result of calling [lazyMessage] if the [value] is false.
 */
@OptIn(ExperimentalContracts::class)
public inline fun check(value: Boolean, lazyMessage: () -> String) {
    // The contract lets the compiler treat value as true after a normal return, enabling smart
    // casts.
    contract {
        returns() implies value
    }
    // lazyMessage runs only on failure, so building the message costs nothing when the check
    // passes.
    if (!value) {
        throwIllegalState(lazyMessage())
    }
}

/**
 * Throw an [IllegalArgumentException] with the result of calling [lazyMessage] if the [value] is false.
 */
@OptIn(ExperimentalContracts::class)
public inline fun require(value: Boolean, lazyMessage: () -> String) {
    contract {
        returns() implies value
    }
    if (!value) {
        throwIllegalArgument(lazyMessage())
    }
}

/**
 * Returns Nothing, so the compiler treats code after any call to these helpers as unreachable.
 */
public fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

public fun throwIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

public fun throwIndexOutOfBounds(message: String): Nothing {
    throw IndexOutOfBoundsException(message)
}

/**
 * Throws a [NoSuchElementException] with the specified [message].
 */
public fun throwNoSuchElement(message: String): Nothing {
    throw NoSuchElementException(message)
}

/**
 * Throws a [NoSuchElementException] with the specified [message]; callable from public inline code.
 */
@PublishedApi
internal fun raiseNoSuchElement(message: String): Nothing {
    // PublishedApi lets public inline functions call this internal function after they are inlined
    // into other modules.
    throw NoSuchElementException(message)
}
