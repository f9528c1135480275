package unnamed

import io.opentelemetry.api.common.Attributes

/**
 * Maps an [Event] to an [Event2]
 */
internal object EventDataMapper {
    /**
     * @param event the [Event] to be mapped.
     * @return the mapped [Event2]
     */
    fun toEventData(event: Event): Event2 {
        return with(event) {
            // totalAttributeCount comes from the converted attributes, so it always matches what
            // the event carries.
            val attributes: Attributes = AttributesMapper.toAttributes(event.attributes)
            EventData(
                name = name,
                attributes = attributes,
                epochNanos = timestamp,
                totalAttributeCount = attributes.size()
            )
        }
    }
}
