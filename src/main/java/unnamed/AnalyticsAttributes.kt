/*
 * Writes a map of loosely typed values into an AttributeScope, choosing each value's typed setter
 * by its runtime class. Collections and arrays become list attributes through the private helper,
 * and any other value is stored as its string form.
 */
package unnamed

// Uses the first list type that every element matches; an empty list counts as a string list.
@Suppress("UNCHECKED_CAST")
private fun AttributeScope.setTypedListAttribute(
    key: String,
    input: List<*>
) {
    when {
        input.all { it is String } -> setStringListAttribute(key, input as List<String>)
        input.all { it is Boolean } -> setBooleanListAttribute(key, input as List<Boolean>)
        input.all { it is Double } -> setDoubleListAttribute(key, input as List<Double>)
        // A mixed list such as [1L, "a"] matches no branch and is skipped, so no attribute is set
        // for that key.
        input.all { it is Long } -> setLongListAttribute(key, input as List<Long>)
        else -> {}
    }
}

@ExperimentalMarker
fun AttributeScope.setAttributes(attributes: Map<String, Any>) {
    // The checks run in order, so an Int such as 5 matches neither Long nor Double and is stored
    // as the string "5".
    attributes.forEach { (key, value) ->
        when (value) {
            is String -> setStringAttribute(key, value)
            is Boolean -> setBooleanAttribute(key, value)
            is Long -> setLongAttribute(key, value)
            is Double -> setDoubleAttribute(key, value)
            is Collection<*> -> setTypedListAttribute(key, value.toList())
            is Array<*> -> setTypedListAttribute(key, value.toList())
            else -> setStringAttribute(key, value.toString())
        }
    }
}
