/*
 * A diagnostic made of a message text and an optional source location.
 */
package unnamed

internal class SourcedMessage(
    override val message: String,
    override val sourceLocation: SourceLocation?,
) : Diagnostic
