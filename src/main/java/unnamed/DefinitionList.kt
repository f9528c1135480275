/*
 * An AST node holding a list of definitions, which it writes joined by newlines. Its
 * extractDefinitions pulls every Definition out of a NodeHolder and returns them as a new list
 * node, leaving only the other nodes in the holder.
 */
package unnamed

class DefinitionList(
    val definitions: List<Definition>,
    override val sourceLocation: SourceLocation?,
) : AstNode {
    override val definitionsView: List<Definition> = definitions

    fun copy(
        definitions: List<Definition> = this.definitions,
        sourceLocation: SourceLocation? = this.sourceLocation,
    ): DefinitionList = DefinitionList(definitions, sourceLocation)

    override fun write(writer: SchemaWriter) {
        definitions.writeJoined(writer, "\n")
    }

    @Suppress("UNCHECKED_CAST")
    override fun extractDefinitions(container: NodeHolder): AstNode {
        // partition keeps the original order in both lists, so the definitions and the remaining
        // nodes stay in source order.
        val (definitions, otherNodes) =
            container.nodes.partition { it is Definition }

        // The holder is changed in place, so after this call it contains no Definition nodes.
        container.nodes = otherNodes

        // The result takes the holder's definitions, not this node's own list; only the source
        // location carries over.
        return copy(definitions = definitions as List<Definition>, sourceLocation = sourceLocation)
    }

    companion object
}
