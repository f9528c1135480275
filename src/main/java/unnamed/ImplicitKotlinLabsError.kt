/*
 * Diagnostic whose message says an implicit kotlin_labs '@name' definition overrides the schema's
 * explicit one and advises @link.
 */
package unnamed

class ImplicitKotlinLabsError(
    val name: String,
    existingSourceLocation: p4f?,
    override val sourceLocation: p4f?,
) : Diagnostic2 {
    override val message: String =
        "Implicit kotlin_labs definition '@$name' overrides explicit one provided by the schema. " +
                "Import kotlin_labs explicitly using @link."
}
