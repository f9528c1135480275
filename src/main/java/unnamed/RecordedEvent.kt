/*
 * A named, timestamped event. Attribute writes and reads are delegated to one wrapped builder, and
 * the attributes map is read from it.
 */
package unnamed

internal class RecordedEvent(
    override val name: String,
    override val timestamp: Long,
    private val builder: AttributesBuilderWrapper
) : TimestampedEvent,
    AttributeMutator by builder,
    AttributeHolder by builder {

    override val attributes: Map<String, Any>
        get() = builder.attributes
}
