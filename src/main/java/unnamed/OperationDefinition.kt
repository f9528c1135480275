/*
 * Models an operation definition node in a syntax tree, holding its type, optional name, variable
 * definitions, directives and selections. All three lists are also exposed together as one
 * children list. writeTo prints the node as text through a SchemaWriter. reorder builds a copy by
 * taking the matching nodes out of a NodeHolder and leaves the others there for the caller.
 */
package unnamed

class OperationDefinition constructor(
    override val location: SourceLocation? = null,
    val operationType: String,
    val name: String?,
    val variableDefinitions: List<RecordNode>,
    override val directives: List<Directive>,
    val selections: List<AstNode2>,
    override val description: String?
) : TaskHandle, HasDescription, Definition2 {
    /**
     * Fixed at construction in the order variables, directives, selections, so copy is the way to
     * change them.
     */
    override val children = variableDefinitions + directives + selections

    @Deprecated("Use selections directly")
    val selectionSet: SelectionSet
        get() = SelectionSet(selections, null)

    fun copy(
        location: SourceLocation? = this.location,
        operationType: String = this.operationType,
        name: String? = this.name,
        variableDefinitions: List<RecordNode> = this.variableDefinitions,
        directives: List<Directive> = this.directives,
        selections: List<AstNode2> = this.selections,
        description: String? = this.description
    ): OperationDefinition {
        return OperationDefinition(location, operationType, name, variableDefinitions, directives, selections, description)
    }

    override fun writeTo(writer: SchemaWriter) {
        writer.write(operationType)
        if (name != null) {
            writer.write(" ")
            writer.write(name)
            // Variable definitions are written only when a name is present, so an unnamed
            // operation drops them even if the list is non-empty.
            if (variableDefinitions.isNotEmpty()) {
                variableDefinitions.join(writer, ", ", "(", ")")
            }
        }
        if (directives.isNotEmpty()) {
            writer.write(" ")
            directives.join(writer)
        }
        if (selections.isNotEmpty()) {
            writer.write(" ")
            selections.writeSelections(writer)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun reorder(container: NodeHolder): AstNode {
        // Each partition replaces container.nodes with what it did not match, so a node goes to
        // the first kind it fits and unmatched nodes remain in the container; the casts below rely
        // on these predicates.
        val (variables, afterVariables) = container.nodes.partition { it is RecordNode }
        container.nodes = afterVariables
        val (directiveNodes, afterDirectives) = container.nodes.partition { it is Directive }
        container.nodes = afterDirectives
        val (selectionNodes, remaining) = container.nodes.partition { it is AstNode2 }
        container.nodes = remaining
        return copy(
            variableDefinitions = variables as List<RecordNode>,
            directives = directiveNodes as List<Directive>,
            selections = selectionNodes as List<AstNode2>,
        )
    }
}
