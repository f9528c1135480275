/*
 * Diagnostic carrying a message and a source location that may be null.
 */
package unnamed

class LocatedMessage3(
    override val message: String,
    override val sourceLocation: SourceLocation?,
) : Diagnostic2
