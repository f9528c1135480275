/*
 * Models a schema scalar type with a description, name and directives. write prints the
 * description, "scalar" and the name, any directives after a space, and a trailing newline.
 * separateChildren moves Directive nodes out of a NodeHolder into a copy of this node.
 */
package unnamed

class ScalarTypeDefinition(
    override val sourceLocation: SourceLocation? = null,
    override val description: String?,
    override val name: String,
    override val directives: List<Directive>,
) : AbstractTypeDefinition() {

    override val children: List<Directive> = directives

    override fun write(writer: SchemaWriter): Unit = writer.run {
        // Inside run, this is the writer, so this@ScalarTypeDefinition ties description and
        // directives to the node.
        DescriptionPrinter.print(this, this@ScalarTypeDefinition.description)

        append("scalar $name")
        if (directives.isNotEmpty()) {
            append(" ")
            ListWriter.writeList(this@ScalarTypeDefinition.directives, this)
        }
        append("\n")
    }

    override fun separateChildren(container: NodeHolder): AstNode {
        val directives = container.nodes.filterIsInstance<Directive>()
        container.nodes = container.nodes.filterNot { it is Directive }

        return copy(directives = directives)
    }

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        description: String? = this.description,
        name: String = this.name,
        directives: List<Directive> = this.directives,
    ): ScalarTypeDefinition {
        return ScalarTypeDefinition(sourceLocation, description, name, directives)
    }
}
