/*
 * Models a list type that wraps exactly one inner type node and writes it inside square brackets.
 */
package unnamed

data class ListTypeNode(
  override val sourceLocation: SourceLocation? = null,
  val type: BoundNode
) : BoundNode() {
  override val children = listOf(type)

  override fun write(writer: SchemaWriter) {
    writer.writeText("[")
    writer.withNode(type)
    writer.writeText("]")
  }

  override fun simplify(container: NodeHolder): AstNode {
    val types = container.nodes.filterIsInstance<BoundNode>()
    container.nodes = container.nodes.filter { it !is BoundNode }
    // Fails when the container holds more than one `BoundNode`, and `!!` throws when it holds
    // none. The nodes have already been removed before either check.
    check(types.size <= 1)
    return copy(type = types.firstOrNull()!!)
  }
}
