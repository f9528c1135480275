/*
 * Models a directive declaration and writes it as text: the description, then `directive @name`,
 * the argument list, the optional `repeatable` keyword and the locations joined by `|`. Its
 * arguments are also its children. filterArguments moves the Argument nodes out of a container and
 * into a copy of this node.
 */
package unnamed

public class DirectiveDefinition(
    override val sourceLocation: SourceLocation? = null,
    override val description: String?,
    override val name: String,
    val arguments: List<Argument>,
    val repeatable: Boolean,
    val locations: List<DirectiveLocation>
) : Definition, HasDescription, Named {
    override val children: List<AstNode> = arguments

    val isBuiltIn : Boolean
        get() = name in RESERVED_NAMES

    override fun write(writer: SchemaWriter) {
        printDescription(writer, description)
        writer.write("directive @$name")
        // With arguments a and b, repeatable and locations FIELD and QUERY, the output is
        // `directive @x (a…, b…) repeatable on FIELD|QUERY`, with a space before the parenthesis.
        if (arguments.isNotEmpty()) {
            writer.write(" ")
            writeList(
                items = arguments,
                writer = writer,
                separator = ", ",
                prefix = "(",
                postfix = ")"
            ) {
                it.write(writer, forceWritePrefix = true)
            }
        }

        if (repeatable) {
            writer.write(" repeatable")
        }
        writer.write(" on ${locations.joinToString("|")}")
        writer.write("\n")
    }

    override fun filterArguments(container: NodeHolderBase): AstNode {
        // The container keeps its other nodes in their order and the Arguments go to the returned
        // copy. The receiver itself is left unchanged.
        val remainingNodes = container.nodes.filterIsInstance<Argument>()
        val filteredNodes = container.nodes.filterNot { it is Argument }
        container.setNodes(filteredNodes)

        return copy(arguments = remainingNodes)
    }

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        description: String? = this.description,
        name: String = this.name,
        arguments: List<Argument> = this.arguments,
        repeatable: Boolean = this.repeatable,
        locations: List<DirectiveLocation> = this.locations
    ): DirectiveDefinition = DirectiveDefinition(sourceLocation, description, name, arguments, repeatable, locations)

    companion object {
        internal val RESERVED_NAMES = setOf("include", "skip", "deprecated", "specifiedBy")
    }
}
