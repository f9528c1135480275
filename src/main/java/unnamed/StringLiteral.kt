/*
 * Leaf syntax node holding a string: it has no children, writes its value unchanged and resolves
 * to itself.
 */
package unnamed

class StringLiteral(
    override val sourceLocation: SourceLocation? = null,
    val value: String
) : Node() {
    override val children: List<AstNode> = emptyList()

    /**
     * Returns a new node; any argument left out keeps this node's value.
     */
    fun withValue(
        sourceLocation: SourceLocation? = this.sourceLocation,
        value: String = this.value,
    ): StringLiteral {
        return StringLiteral(
            sourceLocation = sourceLocation,
            value = value,
        )
    }

    override fun writeTo(writer: SchemaWriter) {
        writer.write(value)
    }

    override fun resolve(container: NodeHolder): AstNode {
        return this
    }
}
