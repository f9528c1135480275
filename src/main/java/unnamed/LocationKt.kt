package unnamed

/**
 * A null receiver yields the fixed placeholder text instead of throwing.
 */
fun SourceLocation?.describe() = this?.toDisplayString() ?: "(unknown location)"
