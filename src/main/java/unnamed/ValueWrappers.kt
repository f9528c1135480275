/*
 * Wraps arbitrary values in WrappedValue, reusing shared instances for null and true. It also
 * exposes the REHASH thread-local key and a helper that always throws
 * UnsupportedOperationException.
 */
package unnamed

private val REHASH_MARKER = ThreadLocalKey("REHASH")
private val NULL_VALUE = WrappedValue(null)
private val TRUE_VALUE = WrappedValue(true)
fun wrapValue(value: Any?): WrappedValue = wrapNonNull(value)

fun notImplementedMarker(): Nothing = throwNotImplemented()

fun getRehashMarker(): ThreadLocalKey = REHASH_MARKER

/**
 * Example: false or 5 each get a new wrapper, while null or true return the shared instances.
 */
fun wrapNonNull(value: Any?): WrappedValue = when (value) {
    null -> NULL_VALUE
    true -> TRUE_VALUE
    else -> WrappedValue(value)
}

private fun throwNotImplemented(): Nothing {
    throw UnsupportedOperationException("not implemented")
}

private const val GOLDEN_RATIO_HASH = -0x61c88647

private const val DEFAULT_CAPACITY = 16
