/*
 * Holds an enum extension from schema text: write prints it, and withChildren builds a new
 * instance through copy from parsed child nodes, leaving this one unchanged. getAllDefinitions
 * returns directives followed by enum values, a list fixed at construction.
 */
package unnamed

class EnumTypeExtension (
    override val sourceLocation: SourceLocation? = null,
    override val name: String,
    override val directives: List<Directive>,
    val enumValues: List<EnumValueDefinition>
) : Definition, ExtensionNode, NamedNode {
    private val allDefinitions: List<AstNode> = directives + enumValues

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        name: String = this.name,
        directives: List<Directive> = this.directives,
        enumValues: List<EnumValueDefinition> = this.enumValues
    ): EnumTypeExtension {
        return EnumTypeExtension(sourceLocation, name, directives, enumValues)
    }

    /**
     * Prints `extend enum Name`, then any directives, then the values in an indented brace block,
     * one per line; with no values, only a trailing space follows the name or directives.
     */
    override fun write(writer: SchemaWriter) {
        writer.write("extend enum " + this.name)
        if (this.directives.isNotEmpty()) {
            writer.write(" ")
            ListWriter.write(this.directives, writer)
        }

        writer.write(" ")
        if (this.enumValues.isNotEmpty()) {
            writer.write("{\n")
            writer.indent()
            ListWriter.write(this.enumValues, writer, "\n")
            writer.unindent()
            writer.write("}\n")
        }

    }

    override fun getAllDefinitions(): List<AstNode> {
        return this.allDefinitions
    }

    /**
     * Takes every Directive and EnumValueDefinition out of part.nodes, so the caller is left with
     * only the nodes this type did not claim; name and sourceLocation carry over unchanged.
     */
    override fun withChildren(part: NodeHolder): AstNode {
        val directives = part.nodes.filterIsInstance<Directive>()
        part.nodes = part.nodes.filterNot({ it is Directive })
        val enumValues = part.nodes.filterIsInstance<EnumValueDefinition>()
        part.nodes = part.nodes.filterNot({ it is EnumValueDefinition })

        return copy(
            directives = directives,
            enumValues = enumValues
            ) as AstNode
    }
}
