package unnamed

/**
 * AST node for an operation type and its named type.
 */
data class TypedOperation(
  override val sourceLocation: SourceLocation? = null,
  val operationType: String,
  val namedType: String
) : AstNode {
  override val children = emptyList<AstNode>()

  override fun normalize(container: NodeHolder): AstNode {
    return this
  }

  override fun write(writer: SchemaWriter) {
    // Written on one line, e.g. operationType "query" and namedType "Query" give "query: Query".
    writer.write("$operationType: $namedType\n")
  }

}
