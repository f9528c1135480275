/*
 * Represents a schema enum type. It prints itself as an enum block through a SchemaWriter and
 * rebuilds itself from a flat node container by pulling out its directives and enum values.
 */
package unnamed

class EnumTypeDeclaration(
  override val sourceLocation: SourceLocation? = null,
  override val description: String?,
  override val name: String,
  override val directives: List<Directive>,
  val enumValues: List<EnumValueDefinition>
) : AbstractTypeDefinition() {
  override val members: List<AstNode> = directives + enumValues

  fun copy(
    sourceLocation: SourceLocation? = this.sourceLocation,
    description: String? = this.description,
    name: String = this.name,
    directives: List<Directive> = this.directives,
    enumValues: List<EnumValueDefinition> = this.enumValues
  ): EnumTypeDeclaration {
    return EnumTypeDeclaration(sourceLocation, description, name, directives, enumValues)
  }

  override fun write(writer: SchemaWriter) {
    DescriptionPrinter.printDescription(writer, description)

    writer.print("enum $name")

    // The name and the directive list are separated by a space only when directives exist.
    if (directives.isNotEmpty()) {
      writer.print(" ")
      directives.writeList(writer)
    }
    writer.print(" ")
    writer.print("{\n")
    writer.indent()
    enumValues.writeList(writer, "\n")
    writer.dedent()
    writer.print("}\n")
  }

  @Suppress("UNCHECKED_CAST")
  override fun partition(container: NodeHolder): AstNode {
    // Each partition step removes the claimed nodes from the container, leaving the rest for other
    // nodes to claim. The found lists replace the existing directives and values rather than
    // adding to them.
    val (foundDirectives, otherAfterDirectives) = container.nodes.partition { it is Directive }
    container.nodes = otherAfterDirectives

    val (foundEnumValues, otherAfterEnumValues) = container.nodes.partition { it is EnumValueDefinition }
    container.nodes = otherAfterEnumValues

    return this.copy(
      directives = foundDirectives as List<Directive>,
      enumValues = foundEnumValues as List<EnumValueDefinition>
    )
  }
}
