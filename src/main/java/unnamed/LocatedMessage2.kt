/*
 * Pairs a message with an optional source location as a SerialMarker.
 */
package unnamed

class LocatedMessage2(
    override val message: String,
    override val sourceLocation: SourceLocation?,
) : SerialMarker
