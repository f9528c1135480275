/*
 * Builds dotted element paths as decoder tags, so each tag carries its parent's path.
 */
package unnamed

@ExperimentalMarker
internal abstract class SerialPathTracker : TaggedDecoder<String>() {
    /**
     * An empty parent means top level: ("", "x") gives "x", while ("a", "b") gives "a.b".
     */
    open fun joinName(parentName: String, childName: String): String {
        return if (parentName.isEmpty()) childName else "$parentName.$childName"
    }

    open fun elementName(descriptor: SerialDescriptor, index: Int): String = descriptor.getElementName(index)

    final override fun SerialDescriptor.getTag(index: Int): String {
        return appendNested(elementName(this, index))
    }

    fun appendNested(nestedName: String): String {
        // The last tag is the innermost parent, so nesting builds up one level per call.
        return joinName(tags.lastOrNull() ?: "", nestedName)
    }

    fun currentPath(): String {
        // The root with no tags is reported as "$".
        return if (tags.isEmpty()) {
            "$"
        } else {
            tags.joinToString(prefix = "$.", separator = ".")
        }
    }
}
