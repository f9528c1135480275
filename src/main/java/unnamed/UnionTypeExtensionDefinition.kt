/*
 * Models an `extend union` node that can print itself in schema syntax and rebuild itself from a
 * container's parsed nodes. transform takes Directive nodes, then EmptyDirective member nodes, out
 * of the NodeHolder and returns a copy that holds both. print writes the description, header and
 * directives, then the members joined by "|".
 */
package unnamed

class UnionTypeExtensionDefinition(
    override val sourceLocation: SourceLocation? = null,
    override val description: String?,
    override val name: String,
    override val directives: List<Directive>,
    val memberTypes: List<EmptyDirective>
) : AbstractTypeDefinition() {

    /**
     * Directives come first in children, followed by the member types.
     */
    override val children: List<AstNode> = directives.plus<AstNode>(memberTypes)

    fun copy(
        sourceLocation: SourceLocation? = this.sourceLocation,
        description: String? = this.description,
        name: String = this.name,
        directives: List<Directive> = this.directives,
        memberTypes: List<EmptyDirective> = this.memberTypes
    ): UnionTypeExtensionDefinition {
        return UnionTypeExtensionDefinition(sourceLocation, description, name, directives, memberTypes)
    }

    override fun print(writer: SchemaWriter) {
        writer.writeDescription(description)
        writer.write("extend union $name")
        if (directives.isNotEmpty()) {
            writer.write(" ")
            directives.join(writer)
        }
        writer.write(" = ")
        // Members are joined with "|" and no spaces, and " = " is written even when there are no
        // members.
        memberTypes.join(writer, "|")
        writer.write("\n")
    }

    override fun transform(container: NodeHolder): AstNode {
        // Takes the directives and then the member types out of the container, leaving the other nodes in it
        val (directiveNodes, otherNodes) = container.nodes.partition { it is Directive }
        container.nodes = otherNodes
        // This partition runs on the already reduced list, so a node taken as a Directive above is
        // not considered again here.
        val (memberNodes, remainingNodes) = container.nodes.partition { it is EmptyDirective }
        container.nodes = remainingNodes
        @Suppress("UNCHECKED_CAST")
        return copy(
            directives = directiveNodes as List<Directive>,
            memberTypes = memberNodes as List<EmptyDirective>
        )
    }
}
