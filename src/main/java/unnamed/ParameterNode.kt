/*
 * A named parameter that writes itself as "name: value". On transform it takes at most one Node
 * from the container as its new value.
 */
package unnamed

data class ParameterNode(override val sourceLocation: SourceLocation? = null,
    override val name: String,
    val value: Node
) : AstNode,
        Named {
    override val values: List<Node> = listOf(value)
    override fun write(writer: SchemaWriter) {
        writer.writeText("$name: ")
        writer.writeNode(this.value)
    }

    override fun transform(container: NodeHolder): AstNode? {
        // Moves the Node children out of the container and leaves the rest. More than one Node
        // fails the check, and none keeps the current value.
        val (nodes, others) = container.nodes.partition { it is Node }

        container.nodes = others

        check(nodes.size <= 1)
        return copy(value = nodes.firstOrNull() as Node? ?: value)
    }
}
