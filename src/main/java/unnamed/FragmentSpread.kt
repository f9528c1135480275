/*
 * AST node for a fragment spread, meaning a fragment name plus its directives. printTo writes it
 * as "...Name" followed by any directives and a newline, for example "...Foo @a".
 * extractDefinitions moves the container's Directive nodes into a copy of this node.
 */
package unnamed

class FragmentSpread(
    override val sourceLocation: SourceLocation? = null,
    override val name: String,
    override val directives: List<Directive>,
) : Selection(), Named, Definition {

    /**
     * Exposes the directives as this node's definitions.
     */
    override val definitions: List<Directive> = directives

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        name: String = this.name,
        directives: List<Directive> = this.directives,
    ): FragmentSpread = FragmentSpread(sourceLocation, name, directives)

    override fun printTo(writer: SchemaWriter) {
        writer.write("...$name")
        if (directives.isNotEmpty()) {
            writer.write(" ")
            ListWriter.join(directives, writer)
        }
        writer.write("\n")
    }

    override fun extractDefinitions(container: NodeHolder): AstNode {
        val nodes = container.nodes
        // Partition keeps the original order, and every non-directive node stays in the container
        // for later handlers.
        val (directives, nd) = nodes.partition { it is Directive }
        container.nodes = nd
        @Suppress("UNCHECKED_CAST")
        return copy(directives = directives as List<Directive>)
    }
}
