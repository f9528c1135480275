/*
 * Models an `extend union` schema declaration holding directives and member types. It writes
 * itself back as schema text, and `simplify` rebuilds it from a parsed node holder.
 */
package unnamed

data class ExtendUnionDefinition(
  override val sourceLocation: SourceLocation? = null,
  override val name: String,
  override val directives: List<Directive>,
  val memberTypes: List<EmptyDirective>
) : Definition, ExtensionNode, Definition2 {

  /**
   * Directives come before member types here, which is the same order `write` emits them in.
   */
  override val children = directives + memberTypes

  override fun write(writer: SchemaWriter) {
    writer.writeText("extend union $name")
    // The separating space is written only when directives exist, so a bare extension prints as
    // `extend union U = A|B`.
    if (directives.isNotEmpty()) {
      writer.writeText(" ")
      directives.join(writer)
    }
    writer.writeText(" = ")
    // Members are joined with a bare `|` and no spaces around it.
    memberTypes.join(writer, "|")
    writer.writeText("\n")
  }

  /**
   * Claimed nodes are removed from `container.nodes`, so whatever else was parsed stays there for
   * the caller to handle.
   */
  override fun simplify(container: NodeHolder): AstNode {
    val directives = container.nodes.filterIsInstance<Directive>()
    container.nodes = container.nodes.filterNot { it is Directive }

    val memberTypes = container.nodes.filterIsInstance<EmptyDirective>()
    container.nodes = container.nodes.filterNot { it is EmptyDirective }


    return copy(
      directives = directives,
      memberTypes = memberTypes
    )
  }
}
