/*
 * Holds an object type definition from schema text, with an optional description, the names of
 * implemented interfaces, directives and fields. write prints it, and withChildren builds a new
 * instance through copy from parsed child nodes. getAllDefinitions returns directives followed by
 * fields, a list fixed when the instance is built, so each copy computes its own.
 */
package unnamed

class ObjectTypeDefinition (
    override val sourceLocation: SourceLocation? = null,
    override val description: String?,
    override val name: String,
    val implementsInterfaces: List<String>,
    override val directives: List<Directive>,
    val fields: List<FieldDefinition>
) : AbstractTypeDefinition() {
    private val allDefinitions: List<AstNode> = directives + fields

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        description: String? = this.description,
        name: String = this.name,
        implementsInterfaces: List<String> = this.implementsInterfaces,
        directives: List<Directive> = this.directives,
        fields: List<FieldDefinition> = this.fields
    ): ObjectTypeDefinition {
        return ObjectTypeDefinition(sourceLocation, description, name, implementsInterfaces, directives, fields)
    }

    /**
     * Output order is description, `type Name`, interfaces joined by ` & ` (for ["Node", "Entity"]
     * that gives ` implements Node & Entity`), directives, then fields separated by blank lines
     * inside braces; with no fields, the brace block is left out.
     */
    override fun write (writer: SchemaWriter) {
        DescriptionPrinter.writeDescription(writer, this.description)
        writer.write("type " + this.name)
        if (this.implementsInterfaces.isNotEmpty()) {
            writer.write(" implements ")
            writer.write(this.implementsInterfaces.joinToString(" & "))
        }

        if (this.directives.isNotEmpty()) {
            writer.write(" ")
            ListWriter.write(this.directives, writer)
        }

        if (this.fields.isNotEmpty()) {
            writer.write(" ")
            writer.write("{\n")
            writer.indent()
            ListWriter.write(this.fields, writer, "\n\n")
            writer.unindent()
            writer.write("\n}\n")
        }

    }

    override fun getAllDefinitions(): List<AstNode> {
        return this.allDefinitions
    }

    /**
     * Moves all Directive and FieldDefinition nodes out of part.nodes into the copy and leaves
     * other nodes for the caller; description, name and interfaces are kept.
     */
    override fun withChildren(part: NodeHolder): AstNode {
        val directives = part.nodes.filterIsInstance<Directive>();
        part.nodes = part.nodes.filterNot({ it is Directive });
        val fields = part.nodes.filterIsInstance<FieldDefinition>();
        part.nodes = part.nodes.filterNot({ it is FieldDefinition });

        return copy(
            directives = directives,
            fields = fields
        );
    }
}
