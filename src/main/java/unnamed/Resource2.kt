/*
 * Holds resource attributes, capped at 128 entries, with an optional schema URL, and builds new
 * instances on merge or edit instead of changing itself.
 */
package unnamed

internal class Resource2(
    container: AttributeHolder,
    override val schemaUrl: String?
) : Resource3 {

    /**
     * Keeps only the first 128 entries, in the container map's iteration order.
     */
    override val attributes: Map<String, Any> = limitAttributes(container.attributes)

    override fun merge(other: Resource3): Resource3 {
        // On a duplicate key the value from other wins, because plus lets the right-hand map
        // override; the combined map is then cut back to 128 entries.
        val updatedAttributeMap: MutableMap<String, Any> =
            limitAttributes(attributes + other.attributes)
        // The result is other's schema URL unless it is null, in which case this one's is kept.
        val updatedSchemaUrl = if (schemaUrl == null) {
            other.schemaUrl // null or non-null
        } else if (other.schemaUrl == null) {
            schemaUrl
        } else if (schemaUrl == other.schemaUrl) {
            schemaUrl
        } else {
            other.schemaUrl
        }

        val updatedAttributeHolder = AttributeStore(attributes = updatedAttributeMap)
        return Resource2(updatedAttributeHolder, updatedSchemaUrl)
    }

    override fun edit(action: ResourceAttributeScope.() -> Unit): Resource3 {
        val initialAttributes = limitAttributes(attributes)
        val builder = ResourceAttributesBuilder(
            initialAttributes,
            schemaUrl
        ).apply(action)

        val newAttributeHolderContainer = AttributeStore(
            attributes = limitAttributes(initialAttributes)
        )

        return Resource2(
            newAttributeHolderContainer,
            builder.schemaUrl
        )
    }

    private fun limitAttributes(attributes: Map<String, Any>): MutableMap<String, Any> {
        return attributes
            .entries
            .take(128)
            .associate { it.toPair() }
            .toMutableMap()
    }
}
