/*
 * Wraps another serializer so its JSON tree can be rewritten in both directions. deserialize reads
 * the whole element, passes it through transformDeserialize and then decodes it with the wrapped
 * serializer. serialize writes the value to a tree with the wrapped serializer, transforms it and
 * then encodes it. Both hooks return the element unchanged by default.
 */
package unnamed

abstract class TransformingSerializer<T : Any>(
    public val tSerializer: Serializer<T>,
) : Serializer<T> {
    override val descriptor: SerialDescriptor2
        get() = tSerializer.descriptor

    open fun transformDeserialize(element: JsonElement2): JsonElement2 = element

    open fun transformSerialize(element: JsonElement2): JsonElement2 = element

    final override fun deserialize(decoder: Decoder2): T {
        val jsonDecoder = decoder.asJsonDecoder()
        val element = jsonDecoder.decodeJsonElement()
        return jsonDecoder.json.decodeFromJsonElement(tSerializer, transformDeserialize(element))
    }

    final override fun serialize(encoder: Encoder2, value: T) {
        val jsonEncoder = encoder.asJsonEncoder()
        jsonEncoder.encodeJsonElement(
            transformSerialize(jsonEncoder.json.writeJsonTree(value, tSerializer))
        )
    }
}
