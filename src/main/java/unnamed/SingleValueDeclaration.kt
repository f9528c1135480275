/*
 * Represents a named single value printed as "name: value". partition claims the container's Node
 * entries and allows at most one of them.
 */
package unnamed

class SingleValueDeclaration(
  override val sourceLocation: SourceLocation? = null,
  override val name: String,
  val value: Node
): AstNode, Named {
  override val members: List<Node> = listOf(value)

  fun copy(
    sourceLocation: SourceLocation? = this.sourceLocation,
    name: String = this.name,
    value: Node = this.value
  ): SingleValueDeclaration {
    return SingleValueDeclaration(sourceLocation, name, value)
  }

  override fun write(writer: SchemaWriter) {
    writer.print("$name: ")
    writer.writeNode(value)
  }

  @Suppress("UNCHECKED_CAST")
  override fun partition(container: NodeHolder): AstNode {
    val (matchingNodes, otherNodes) = container.nodes.partition { it is Node }

    container.nodes = otherNodes

    // check throws IllegalStateException on two or more matches, and the !! below throws when none
    // were found.
    check(matchingNodes.size <= 1)

    return copy(value = (matchingNodes as List<Node>).firstOrNull()!!)
  }
}
