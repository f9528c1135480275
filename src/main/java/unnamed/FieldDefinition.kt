/*
 * Models a schema field with a description, arguments, an output type and directives. write prints
 * the description, the name, an optional argument list, ": " and the type, then any directives
 * after a space. separateChildren moves Directive and Argument nodes out of a NodeHolder into a
 * copy of this node. copy rebuilds the immutable node with the chosen fields changed.
 */
package unnamed

class FieldDefinition(
    override val sourceLocation: SourceLocation? = null,
    override val description: String?,
    override val name: String,
    val arguments: List<Argument>,
    val type: BaseNode,
    override val directives: List<Directive>,
) : AstNode, HasDescription, Named, Definition {

    /**
     * Directives are listed before arguments in children.
     */
    override val children: List<AstNode> = directives + arguments

    override fun write(writer: SchemaWriter): Unit = writer.run {
        DescriptionPrinter.print(this, description)
        append(name)

        if (arguments.isNotEmpty()) {
            ListWriter.writeList(arguments, this, ", ", "(", ")") { argument ->
                argument.writeTo(this, true)
            }
        }

        append(": ")
        writeType(type)

        if (directives.isNotEmpty()) {
            append(" ")
            ListWriter.writeList(directives, this)
        }
    }

    /**
     * Each filter step reassigns container.nodes, so other node kinds stay behind for the caller.
     * The gathered lists replace this node's own lists rather than adding to them.
     */
    override fun separateChildren(container: NodeHolder): AstNode {
        val directives = container.nodes.filterIsInstance<Directive>()
        container.nodes = container.nodes.filterNot { it is Directive }
        val arguments = container.nodes.filterIsInstance<Argument>()
        container.nodes = container.nodes.filterNot { it is Argument }

        return copy(
            arguments = arguments,
            directives = directives
        )
    }

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        description: String? = this.description,
        name: String = this.name,
        arguments: List<Argument> = this.arguments,
        type: BaseNode = this.type,
        directives: List<Directive> = this.directives,
    ): FieldDefinition {
        return FieldDefinition(sourceLocation, description, name, arguments, type, directives)
    }
}
