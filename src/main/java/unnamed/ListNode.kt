/*
 * Schema node for an extend scalar definition, printed by writeTo and rebuilt from a node
 * container by transform.
 */
package unnamed

data class ListNode(
    override val sourceLocation: SourceLocation? = null,
    override val name: String,
    override val directives: List<Directive>,
): Definition, ExtensionNode, Definition2 {
    override val children: List<Directive> = directives

    override fun writeTo(writer: SchemaWriter) {
        writer.write("extend scalar $name")
        // With no directives the output is just the name and a newline, e.g. extend scalar Date.
        if (!directives.isEmpty()) {
            writer.write(" ")
            ListWriter.join(directives, writer)
        }
        writer.write("\n")
    }

    // Takes the directives out of the container and keeps the remaining nodes there
    @Suppress("UNCHECKED_CAST")
    override fun transform(container: NodeHolder): ListNode {
        // partition keeps the original order in both lists; the copy keeps this node's name and
        // location.
        val (dirs, nodes) = container.nodes.partition { it is Directive }
        container.setNodes(nodes)

        return copy(directives = dirs as List<Directive>)
    }
}
