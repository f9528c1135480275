/*
 * A field selection node with an optional alias, arguments, directives and nested selections.
 * normalize rebuilds the node from a holder's loose child nodes, and write prints it in query
 * syntax.
 */
package unnamed

data class SelectionField(
  override val sourceLocation: SourceLocation? = null,
  val alias: String?,
  override val name: String,
  val arguments: List<NamedAttribute>,
  override val directives: List<Directive>,
  val selections: List<Selection>
) : Selection(), Named, Definition {
  override val children: List<AstNode> = selections + arguments + directives

  @Suppress("UNCHECKED_CAST")
  override fun normalize(container: NodeHolder): AstNode {
    // Each partition removes the nodes it takes from the container, so nodes of any other kind
    // stay behind for the caller.
    val (selectionNodes, remainingNodes) = container.nodes.partition { it is Selection }
    container.nodes = remainingNodes

    val (namedAttributes, remainingAfterAttributes) = container.nodes.partition { it is NamedAttribute }
    container.nodes = remainingAfterAttributes

    val (directives, remainingAfterDirectives) = container.nodes.partition { it is Directive }
    container.nodes = remainingAfterDirectives

    // The unchecked casts hold because each list was filtered with the matching is check; alias,
    // name and sourceLocation are kept.
    return copy(
      selections = selectionNodes as List<Selection>,
      arguments = namedAttributes as List<NamedAttribute>,
      directives = directives as List<Directive>
    )
  }

  @Deprecated("Use selections directly")
  val selectionSet: SelectionSet
    get() = SelectionSet(selections, null)

  override fun write(writer: SchemaWriter) {
    // For example, alias a and name f with no arguments, directives or selections print as "a: f"
    // followed by a newline.
    alias?.let { aliasName ->
      writer.write("$aliasName: ")
    }
    writer.write(name)
    if (arguments.isNotEmpty()) {
      ListWriter.writeArguments(arguments, writer)
    }
    if (directives.isNotEmpty()) {
      writer.write(" ")
      ListWriter.join(directives, writer)
    }
    if (selections.isNotEmpty()) {
      writer.write(" ")
      ListWriter.writeSelections(selections, writer)
    } else {
      // Only leaf fields end with a newline here; a field with selections leaves its line ending
      // to writeSelections.
      writer.write("\n")
    }
  }
}
