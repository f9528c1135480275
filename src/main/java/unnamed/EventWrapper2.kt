/*
 * Exposes an event's name and timestamp together with attributes held in an AttributeStore. Every
 * typed setter is forwarded unchanged to that store, so the store holds the only attribute state.
 */
package unnamed

class EventWrapper2(
    override val name: String,
    override val timestamp: Long,
    private val attributes: AttributeStore
) : EventData, AttributeMutator, AttributeHolder {


    /**
     * Each call builds a Map from the store's current attributes with toMap, rather than handing
     * out the store itself.
     */
    override fun getAttributes() = attributes.getAttributes().toMap()

    override fun setBooleanAttribute(key: String, value: Boolean) {
        attributes.setBooleanAttribute(key, value)
    }

    override fun setBooleanListAttribute(key: String, value: List<Boolean>) {
        attributes.setBooleanListAttribute(key, value)
    }

    override fun setDoubleAttribute(key: String, value: Double) {
        attributes.setDoubleAttribute(key, value)
    }

    override fun setDoubleListAttribute(key: String, value: List<Double>) {
        attributes.setDoubleListAttribute(key, value)
    }

    override fun setLongAttribute(key: String, value: Long) {
        attributes.setLongAttribute(key, value)
    }

    override fun setLongListAttribute(key: String, value: List<Long>) {
        attributes.setLongListAttribute(key, value)
    }

    override fun setStringAttribute(key: String, value: String) {
        attributes.setStringAttribute(key, value)
    }

    override fun setStringListAttribute(key: String, value: List<String>) {
        attributes.setStringListAttribute(key, value)
    }

}
