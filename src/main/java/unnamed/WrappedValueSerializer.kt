/*
 * Reads and writes only the wrapped value, with no presence marker. Decoding always returns
 * Present.
 */
package unnamed

/**
 * A serializer that always serializes a mandatory value
 */
internal class WrappedValueSerializer<T>(
    private val valueSerializer: Serializer<T>
) : Serializer<Optional3<T>> {

    override val descriptor: SerialDescriptor = valueSerializer.descriptor

    override fun deserialize(decoder: Decoder3): Optional3<T> {
        val value = valueSerializer.deserialize(decoder)
        return Optional3.Present(value)
    }

    override fun serialize(encoder: Encoder3, value: Optional3<T>) {
        // Unwraps through getOrThrow before delegating to the value serializer.
        valueSerializer.serialize(encoder, value.getOrThrow())
    }
}
