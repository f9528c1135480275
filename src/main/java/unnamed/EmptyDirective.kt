/*
 * A directive node holding only a name. It has no children and writes the bare name.
 * filterArguments returns the node itself and leaves the container untouched.
 */
package unnamed

public class EmptyDirective(
    override val sourceLocation: SourceLocation? = null,
    override val name: String
) : BaseNode(), Named {
    override val children: List<AstNode> = listOf()

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        name: String = this.name
    ): EmptyDirective = EmptyDirective(sourceLocation, name)

    public override fun write(writer: SchemaWriter) {
        writer.write(name)
    }

    override fun filterArguments(container: NodeHolderBase): AstNode {
        return this
    }
}
