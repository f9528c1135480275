/*
 * Converts between LogSeverity and OtelSeverityNumber in both directions, using 25 pairs each way.
 * UNKNOWN pairs with UNDEFINED_SEVERITY_NUMBER, and every other constant pairs with the one of the
 * same name, so each function undoes the other.
 */
package unnamed

/**
 * Mappers between [LogSeverity] and [OtelSeverityNumber].
 */
public fun LogSeverity.toSeverityNumber(): OtelSeverityNumber {
    // There is no else branch, so adding a LogSeverity constant breaks compilation until it is
    // mapped here. Add its pair in fromSeverityNumber too, so the two functions stay inverse.
    return when (this) {
        // This is the only pair whose names differ.
        LogSeverity.UNKNOWN -> OtelSeverityNumber.UNDEFINED_SEVERITY_NUMBER
        // Each level has four steps, such as TRACE through TRACE4. Each step maps to its
        // same-named match, so finer steps are kept, not folded into the base level.
        LogSeverity.TRACE -> OtelSeverityNumber.TRACE
        LogSeverity.TRACE2 -> OtelSeverityNumber.TRACE2
        LogSeverity.TRACE3 -> OtelSeverityNumber.TRACE3
        LogSeverity.TRACE4 -> OtelSeverityNumber.TRACE4
        LogSeverity.DEBUG -> OtelSeverityNumber.DEBUG
        LogSeverity.DEBUG2 -> OtelSeverityNumber.DEBUG2
        LogSeverity.DEBUG3 -> OtelSeverityNumber.DEBUG3
        LogSeverity.DEBUG4 -> OtelSeverityNumber.DEBUG4
        LogSeverity.INFO -> OtelSeverityNumber.INFO
        LogSeverity.INFO2 -> OtelSeverityNumber.INFO2
        LogSeverity.INFO3 -> OtelSeverityNumber.INFO3
        LogSeverity.INFO4 -> OtelSeverityNumber.INFO4
        LogSeverity.WARN -> OtelSeverityNumber.WARN
        LogSeverity.WARN2 -> OtelSeverityNumber.WARN2
        LogSeverity.WARN3 -> OtelSeverityNumber.WARN3
        LogSeverity.WARN4 -> OtelSeverityNumber.WARN4
        LogSeverity.ERROR -> OtelSeverityNumber.ERROR
        LogSeverity.ERROR2 -> OtelSeverityNumber.ERROR2
        LogSeverity.ERROR3 -> OtelSeverityNumber.ERROR3
        LogSeverity.ERROR4 -> OtelSeverityNumber.ERROR4
        LogSeverity.FATAL -> OtelSeverityNumber.FATAL
        LogSeverity.FATAL2 -> OtelSeverityNumber.FATAL2
        LogSeverity.FATAL3 -> OtelSeverityNumber.FATAL3
        LogSeverity.FATAL4 -> OtelSeverityNumber.FATAL4
    }
}

/**
 * Inverse of toSeverityNumber: for every s, s.toSeverityNumber().fromSeverityNumber() equals s.
 * For example, WARN3 goes to OtelSeverityNumber.WARN3 and back to LogSeverity.WARN3.
 */
public fun OtelSeverityNumber.fromSeverityNumber(): LogSeverity {
    // Also has no else branch, so a new OtelSeverityNumber constant must be mapped here before the
    // code compiles.
    return when (this) {
        // This closes the round trip for the one pair with different names.
        OtelSeverityNumber.UNDEFINED_SEVERITY_NUMBER -> LogSeverity.UNKNOWN
        OtelSeverityNumber.TRACE -> LogSeverity.TRACE
        OtelSeverityNumber.TRACE2 -> LogSeverity.TRACE2
        OtelSeverityNumber.TRACE3 -> LogSeverity.TRACE3
        OtelSeverityNumber.TRACE4 -> LogSeverity.TRACE4
        OtelSeverityNumber.DEBUG -> LogSeverity.DEBUG
        OtelSeverityNumber.DEBUG2 -> LogSeverity.DEBUG2
        OtelSeverityNumber.DEBUG3 -> LogSeverity.DEBUG3
        OtelSeverityNumber.DEBUG4 -> LogSeverity.DEBUG4
        OtelSeverityNumber.INFO -> LogSeverity.INFO
        OtelSeverityNumber.INFO2 -> LogSeverity.INFO2
        OtelSeverityNumber.INFO3 -> LogSeverity.INFO3
        OtelSeverityNumber.INFO4 -> LogSeverity.INFO4
        OtelSeverityNumber.WARN -> LogSeverity.WARN
        OtelSeverityNumber.WARN2 -> LogSeverity.WARN2
        OtelSeverityNumber.WARN3 -> LogSeverity.WARN3
        OtelSeverityNumber.WARN4 -> LogSeverity.WARN4
        OtelSeverityNumber.ERROR -> LogSeverity.ERROR
        OtelSeverityNumber.ERROR2 -> LogSeverity.ERROR2
        OtelSeverityNumber.ERROR3 -> LogSeverity.ERROR3
        OtelSeverityNumber.ERROR4 -> LogSeverity.ERROR4
        OtelSeverityNumber.FATAL -> LogSeverity.FATAL
        OtelSeverityNumber.FATAL2 -> LogSeverity.FATAL2
        OtelSeverityNumber.FATAL3 -> LogSeverity.FATAL3
        OtelSeverityNumber.FATAL4 -> LogSeverity.FATAL4
    }
}
