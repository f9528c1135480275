/*
 * Decodes an already-parsed JSON tree into a value. readJson picks a tree decoder that matches the
 * element's kind. decodeDiscriminated always uses an object decoder and passes it the
 * discriminator key and the deserializer's descriptor.
 */
package unnamed

@cw7
internal fun <T> readJson(
    json: Json,
    element: JsonElement,
    deserializer: DeserializationStrategy<T>
): T {
    val decoder = when (element) {
        is JsonObject -> JsonTreeDecoder(json, element)
        is JsonArray -> JsonTreeListDecoder(json, element)
        is JsonLiteral, JsonNull -> JsonPrimitiveDecoder(json, element as JsonPrimitive)
    }
    return decoder.decodeSerializableValue(deserializer)
}

internal fun <T> Json.decodeDiscriminated(
    discriminator: String,
    element: JsonObject,
    deserializer: DeserializationStrategy<T>
): T {
    val decoder = JsonTreeDecoder(this, element, discriminator, deserializer.descriptor)
    return decoder.decodeSerializableValue(deserializer)
}
