/*
 * Models an `extend interface` node that can print itself in schema syntax and rebuild itself from
 * a container's parsed nodes. transform takes the FieldDefinition nodes out of the NodeHolder and
 * returns a copy that holds them. print writes the header, then an optional implements list, then
 * directives, then a braced field block.
 */
package unnamed

/**
 * An `extend interface` node that adds implemented interfaces, directives and fields to an interface type.
 */
class InterfaceTypeExtensionDefinition(
    override val sourceLocation: SourceLocation? = null,
    override val name: String,
    val implementsInterfaces: List<String>,
    override val directives: List<Directive>,
    val fields: List<FieldDefinition>
) : Definition, ExtensionNode, Named, DirectivesHolder {

    /**
     * children lists the fields only; directives and implemented interfaces are not part of it.
     */
    override val children: List<FieldDefinition> = fields

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        name: String = this.name,
        implementsInterfaces: List<String> = this.implementsInterfaces,
        directives: List<Directive> = this.directives,
        fields: List<FieldDefinition> = this.fields
    ): InterfaceTypeExtensionDefinition {
        return InterfaceTypeExtensionDefinition(sourceLocation, name, implementsInterfaces, directives, fields)
    }

    override fun print(writer: SchemaWriter) {
        writer.write("extend interface $name")
        // With implementsInterfaces ["A", "B"] the header becomes "extend interface X implements A
        // & B".
        if (implementsInterfaces.isNotEmpty()) {
            writer.write(" implements ")
            writer.write(implementsInterfaces.joinToString(" & "))
        }
        if (directives.isNotEmpty()) {
            writer.write(" ")
            directives.join(writer)
        }
        // With no fields, the braces and the trailing newline are left out entirely.
        if (fields.isNotEmpty()) {
            writer.write(" ")
            writer.write("{\n")
            writer.indent()
            fields.join(writer, "\n\n")
            writer.unindent()
            writer.write("\n}\n")
        }
    }

    override fun transform(container: NodeHolder): AstNode {
        // Takes the field definitions out of the container and leaves the other nodes in it
        val (fieldNodes, otherNodes) = container.nodes.partition { it is FieldDefinition }
        container.nodes = otherNodes
        // The cast holds because partition put only FieldDefinition instances in the first list.
        @Suppress("UNCHECKED_CAST")
        return copy(fields = fieldNodes as List<FieldDefinition>)
    }
}
