/*
 * A Diagnostic that carries a message and a source location, which may be null.
 */
package unnamed

class LocatedMessage(override val message: String, override val sourceLocation: SourceLocation?) : Diagnostic
