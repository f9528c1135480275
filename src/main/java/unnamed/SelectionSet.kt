/*
 * Wraps a plain list of selections as an AST node. writeTo prints only the selections, and
 * transform takes every AstNode2 out of the container, leaves the rest there and returns a copy
 * holding them.
 */
package unnamed

@Deprecated(
    "For brevity, GQLSelectionSet has been removed. Use `selections` directly",
)
class SelectionSet(
    val selections: List<AstNode2>,
    override val sourceLocation: SourceLocation? = null,
) : AstNode {
    override val fields: List<AstNode2> = selections

    override fun writeTo(writer: SchemaWriter) {
        selections.writeAstSelectionList(writer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun transform(container: NodeHolder): AstNode {
        // Partition keeps order, so the selections come back in container order.
        val (selectionNodes, rest) = container.nodes.partition { it is AstNode2 }
        container.replaceNodes(rest)
        return copy(selections = selectionNodes as List<AstNode2>)
    }

    fun copy(
        selections: List<AstNode2> = this.selections,
        sourceLocation: SourceLocation? = this.sourceLocation,
    ): SelectionSet {
        return SelectionSet(selections, sourceLocation)
    }
}
