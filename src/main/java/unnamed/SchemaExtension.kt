/*
 * AST node for an "extend schema" block that holds directives and operation type definitions.
 * printTo writes the keyword, then the directives, then a braced and indented block of operations.
 * extractDefinitions takes the directives from the container's nodes and then the typed
 * operations, leaving all other nodes behind, and returns a copy holding both.
 */
package unnamed

class SchemaExtension(
    override val sourceLocation: SourceLocation? = null,
    override val directives: List<Directive>,
    val operationTypeDefinitions: List<TypedOperation>
) : HasOperationTypes, TypeSystemExtension, Definition {
    /**
     * Directives are listed before operation definitions.
     */
    override val definitions: List<AstNode> = directives + operationTypeDefinitions

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        directives: List<Directive> = this.directives,
        operationTypesDefinition: List<TypedOperation> = this.operationTypeDefinitions,
    ): SchemaExtension = SchemaExtension(sourceLocation, directives, operationTypesDefinition)

    override fun printTo(writer: SchemaWriter) {
        writer.write("extend schema ")
        // When both lists are empty, the output stops at "extend schema " with no newline.
        if (directives.isNotEmpty()) {
            ListWriter.join(directives, writer)
            writer.write(" ")
        }
        if (operationTypeDefinitions.isNotEmpty()) {
            writer.write("{\n")
            writer.indent()
            // The empty separator leaves the line breaks between operations to each operation's
            // own printing.
            ListWriter.join(operationTypeDefinitions, writer, "")
            writer.unindent()
            writer.write("}\n")
        }
    }

    override fun extractDefinitions(container: NodeHolder): AstNode {
        // The second partition runs on the list already stripped of directives, so container.nodes
        // must be reassigned between the two passes.
        val (directives, nd) = container.nodes.partition { it is Directive }
        container.nodes = nd
        val (operations, newNodes) = container.nodes.partition { it is TypedOperation }
        container.nodes = newNodes
        @Suppress("UNCHECKED_CAST")
        return copy(
            directives = directives as List<Directive>,
            operationTypesDefinition = operations as List<TypedOperation>
        )
    }
}
