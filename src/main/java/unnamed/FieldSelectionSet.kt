/*
 * Models a node printed as "..." with an optional type condition, directives and child selections.
 * writeTo prints it, and transform claims matching nodes from a container and returns a new
 * instance through copy.
 */
package unnamed

class FieldSelectionSet(
    override val sourceLocation: SourceLocation? = null,
    val typeCondition: EmptyDirective?,
    override val directives: List<Directive>,
    val selections: List<AstNode2>,
) : AstNode2(), Definition2 {

    @Suppress("UNCHECKED_CAST")
    override val fields: List<AstNode> = (directives + selections + listOfNotNull(typeCondition))

    override fun writeTo(writer: SchemaWriter) {
        with(writer) {
            // Output starts with "...", then " on " and the condition's name, as in "... on User".
            // Directives and selections each get a leading space only when their list is
            // non-empty.
            write("...")
            if (typeCondition != null) {
                write(" on ${typeCondition.name}")
            }
            if (directives.isNotEmpty()) {
                write(" ")
                directives.writeListOf(writer)
            }
            if (selections.isNotEmpty()) {
                write(" ")
                selections.writeAstSelectionList(writer)
            }
        }
    }

    @Deprecated("Use selections directly")
    val selectionSet: SelectionSet
        get() = SelectionSet(
            selections = selections,
            sourceLocation = null,
        )

    @Suppress("UNCHECKED_CAST")
    override fun transform(container: NodeHolder): AstNode {
        // Take the directives, selections and type condition out of the container in turn.
        val (directiveNodes, afterDirectives) = container.nodes.partition { it is Directive }
        container.replaceNodes(afterDirectives)
        // Each partition sees only what earlier steps left, so a node matching several tests joins
        // the first group; unmatched nodes stay in the container.
        val (selectionNodes, afterSelections) = container.nodes.partition { it is AstNode2 }
        container.replaceNodes(afterSelections)
        val (typeConditions, afterTypeConditions) = container.nodes.partition { it is EmptyDirective }
        container.replaceNodes(afterTypeConditions)
        // More than one type condition fails with IllegalStateException.
        check(typeConditions.size <= 1)
        return copy(
            directives = directiveNodes as List<Directive>,
            selections = selectionNodes as List<AstNode2>,
            typeCondition = typeConditions.firstOrNull() as EmptyDirective?,
        )
    }

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        typeCondition: EmptyDirective? = this.typeCondition,
        directives: List<Directive> = this.directives,
        selections: List<AstNode2> = this.selections,
    ): FieldSelectionSet {
        return FieldSelectionSet(sourceLocation, typeCondition, directives, selections)
    }
}
