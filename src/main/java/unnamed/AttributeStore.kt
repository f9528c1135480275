package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * Attribute storage with limits on the number of keys and on the length of string values.
 *
 * @property attributeLimit Max number of attributes
 * @property attributeValueLengthLimit Max length of string values
 * @property attrs Backing store, concurrent by default
 */
@Final
public class AttributeStore(
    private val attributeLimit: Int = 128,
    private val attributeValueLengthLimit: Int = Int.MAX_VALUE,
    private val attrs: MutableMap<String, Any> = ConcurrentHashMap()
) : AttributeScope, AttributeHolder {

    // New keys are accepted only below the limit; existing keys can always be updated.
    private fun hasCapacity(key: String): Boolean =
        attrs.size < attributeLimit || attrs.containsKey(key)

    /**
     * Returns a snapshot copy of the current attributes.
     */
    override val attributes: Map<String, Any>
        get() = attrs.toMap()

    override fun setBooleanAttribute(key: String, value: Boolean) {
        // When the store is full, a new key is dropped silently. No error is raised.
        if (hasCapacity(key)) attrs[key] = value
    }

    override fun setBooleanListAttribute(key: String, value: List<Boolean>) {
        if (hasCapacity(key)) attrs[key] = value
    }

    override fun setDoubleAttribute(key: String, value: Double) {
        if (hasCapacity(key)) attrs[key] = value
    }

    override fun setDoubleListAttribute(key: String, value: List<Double>) {
        if (hasCapacity(key)) attrs[key] = value
    }

    override fun setLongAttribute(key: String, value: Long) {
        if (hasCapacity(key)) attrs[key] = value
    }

    override fun setLongListAttribute(key: String, value: List<Long>) {
        if (hasCapacity(key)) attrs[key] = value
    }

    override fun setStringAttribute(key: String, value: String) {
        // take keeps the first attributeValueLengthLimit characters. With a limit of 5, "abcdefg"
        // is stored as "abcde". A negative limit makes take throw IllegalArgumentException.
        if (hasCapacity(key)) attrs[key] = value.take(attributeValueLengthLimit)
    }

    override fun setStringListAttribute(key: String, value: List<String>) {
        // Each element is truncated on its own. The number of elements is not limited.
        if (hasCapacity(key)) attrs[key] = value.map { it.take(attributeValueLengthLimit) }
    }
}
