/*
 * Diagnostic reporting that a named definition was found where a different one was expected, with
 * an optional source location.
 */
package unnamed

class UnexpectedDefinitionException(
    name: String,
    expectedDefinition: String,
    private val sourceLocation: SourceLocation?
) : Diagnostic2 {

    private val message = "Unexpected '$name' definition. Expecting '$expectedDefinition'."

    override fun getSourceLocation(): SourceLocation? {
        return sourceLocation
    }

    override fun getMessage(): String {
        return message
    }
}
