/*
 * A diagnostic pairing a message with an optional source location.
 */
package unnamed

internal class SourcedMessage2(
    override val message: String,
    private val sourceLocation: SourceLocation?
) : Diagnostic2 {
    override fun getSourceLocation(): SourceLocation? {
        return sourceLocation
    }
}
