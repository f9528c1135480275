/*
 * Library-internal tracing defaults: no span flags, an unset timestamp of 0L, an empty string, and
 * limits of 32 attributes and 256 value length.
 */
package unnamed

// Span flags
@wzc(wzc.a.LIBRARY_GROUP)
internal const val FLAGS_NONE: Int = 0

// Timestamp defaults
@wzc(wzc.a.LIBRARY_GROUP)
internal const val TIMESTAMP_UNSET: Time = 0L

// Attributes configuration
@wzc(wzc.a.LIBRARY_GROUP)
internal const val ATTRIBUTE_COUNT_LIMIT: Int = 32

@wzc(wzc.a.LIBRARY_GROUP)
internal const val ATTRIBUTE_VALUE_LENGTH_LIMIT: Int = 256

// Common values
@wzc(wzc.a.LIBRARY_GROUP)
internal const val EMPTY_STRING: String = ""
