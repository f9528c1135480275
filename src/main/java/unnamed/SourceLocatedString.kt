/*
 * Leaf node that prints its string unchanged, has no children and returns itself from transform.
 */
package unnamed

data class SourceLocatedString(
    override val sourceLocation: SourceLocation? = null,
    val value: String,
): Node() {
    override val children = emptyList<AstNode>()

    override fun writeTo(writer: SchemaWriter) {
       writer.write(value)
    }

    override fun transform(container: NodeHolder) = this
}
