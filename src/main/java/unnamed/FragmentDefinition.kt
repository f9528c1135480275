/*
 * Models a fragment definition with a name, a type condition, directives and selections, which it
 * can rebuild from a node container and print as schema text. Its children are exposed as
 * directives, then selections, then the type condition. transform picks nodes back out by type
 * rather than by position.
 */
package unnamed

public class FragmentDefinition(
    override val sourceLocation: SourceLocation? = null,
    override val name: String,
    override val directives: List<Directive>,
    val typeCondition: EmptyDirective,
    val selections: List<AstNode2>,
    override val description: String?,
) : TaskHandle, Named, HasDescription, Definition2 {
    public override val fields: List<AstNode> = directives + selections + typeCondition
    @Deprecated("Use selections directly")
    public val selectionSet: SelectionSet
        get() = SelectionSet(selections, null)

    public fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        name: String = this.name,
        directives: List<Directive> = this.directives,
        typeCondition: EmptyDirective = this.typeCondition,
        selections: List<AstNode2> = this.selections,
        description: String? = this.description,
    ): FragmentDefinition =
        FragmentDefinition(sourceLocation, name, directives, typeCondition, selections, description)

    @Suppress("UNCHECKED_CAST")
    override fun transform(container: NodeHolder): AstNode {
        // Each partition drops its matches from the container before the next test runs, so a node
        // goes to the first type it matches. Name, sourceLocation and description are carried over
        // from this instance.
        val (directives, remain1) = container.nodes.partition { it is Directive }
        container.nodes = remain1
        val (typeCondition, remain2) = container.nodes.partition { it is EmptyDirective }
        container.nodes = remain2
        val (selections, remain3) = container.nodes.partition { it is AstNode2 }
        container.nodes = remain3
        // single() throws unless exactly one EmptyDirective was found.
        return copy(
            directives = directives as List<Directive>,
            typeCondition = typeCondition.single() as EmptyDirective,
            selections = selections as List<AstNode2>,
        )
    }

    override fun writeTo(writer: SchemaWriter) {
        // Writes, for example, "fragment F on User", then a space before the directives and before
        // the selections, each only when its list is non-empty.
        writer.write("fragment " + this.name + " on " + this.typeCondition.name)
        if (this.directives.isNotEmpty()) {
            writer.write(" ")
            this.directives.join(writer)
        }
        if (this.selections.isNotEmpty()) {
            writer.write(" ")
            this.selections.writeSelections(writer)
        }
    }
}
