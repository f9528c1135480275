/*
 * An AST node for a braced block of field declarations: extractFields pulls declarations out of a
 * container, and writeTo prints them one per line, indented inside braces.
 */
package unnamed

class FieldsBlock(
    override val sourceLocation: SourceLocation? = null,
    val fields: List<SingleValueDeclaration>
) : Node() {
    override val fieldsCopy: List<SingleValueDeclaration>
        get() = fields

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        fields: List<SingleValueDeclaration> = this.fields
    ): FieldsBlock = FieldsBlock(sourceLocation, fields)

    @Suppress("UNCHECKED_CAST")
    override fun extractFields(container: NodeHolder): AstNode {
        val nodes = container.getNodes()
        // partition keeps input order, and the container keeps only the other nodes, so a second
        // call on the same container gets an empty field list.
        val (fields, others) = nodes.partition { it is SingleValueDeclaration }
        container.setNodes(others)
        return copy(fields = fields as List<SingleValueDeclaration>)
    }

    override fun writeTo(writer: SchemaWriter) {
        writer.write("{\n")
        writer.indent()
        fields.writeJoined(writer, separator = "\n")
        writer.unindent()
        writer.write("\n}\n")
    }
}
