/*
 * Immutable Diagnostic2 that stores a message and an optional, nullable source location.
 */
package unnamed

public class DiagnosticMessage(message: String, sourceLocation: SourceLocation?) : Diagnostic2 {

    override val message: String = message

    override val sourceLocation: SourceLocation? = sourceLocation

}
