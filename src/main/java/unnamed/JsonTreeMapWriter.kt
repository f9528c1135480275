/*
 * Builds a JsonObject from elements received alternately as keys and values. A primitive key's
 * content is held in tag, and the next element is stored under it; an object or array in key
 * position throws.
 */
package unnamed

import kotlin.Unit

internal class JsonTreeMapWriter(
        json: Json,
        nodeConsumer: (JsonElement) -> Unit
) : JsonTreeEncoder(json, nodeConsumer) {
    private lateinit var tag: String
    /**
     * Starts true, so the first element received must be a key.
     */
    private var expectKey: Boolean = true

    override fun currentElement(): JsonElement = JsonObject(nodes)

    // Elements arrive alternately as a key and its value.
    override fun putElement(key: String, element: JsonElement) {
        if (expectKey) {
            when (element) {
                is JsonPrimitive -> {
                    tag = element.content
                    expectKey = false
                }

                is JsonObject -> throw JsonExceptions.create(ObjectErrors.MESSAGE)
                is JsonArray -> throw JsonExceptions.create(ArrayErrors.MESSAGE)
            }
        } else {
            nodes.put(tag, element)
            expectKey = true
        }
    }
}
