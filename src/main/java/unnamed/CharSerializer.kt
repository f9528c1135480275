/*
 * Serializes a Char by passing it straight to the encoder's and decoder's char methods under a
 * primitive "kotlin.Char" descriptor.
 */
package unnamed

@PublishedApi
internal object CharSerializer : Serializer<Char> {
    override val descriptor: SerialDescriptor2 = PrimitiveDescriptor2("kotlin.Char", PrimitiveKind2.CHAR)

    override fun deserialize(decoder: Decoder2): Char {
        val result = decoder.decodeChar()
        return result
    }

    override fun serialize(encoder: Encoder2, value: Char) {
        encoder.encodeChar(value)
    }
}
