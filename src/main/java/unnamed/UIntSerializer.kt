/*
 * Writes a UInt as an inline-wrapped Int and reads it back the same way.
 */
package unnamed

@PublishedApi
internal object UIntSerializer : Serializer<UInt> {
    override val descriptor: SerialDescriptor2 = createInlineSerializer("kotlin.UInt", IntSerializer)

    override fun serialize(encoder: Encoder2, value: UInt) {
        // toInt keeps the bits, so 4294967295u is written as -1 and toUInt restores 4294967295u.
        encoder.encodeInline(descriptor).encodeInt(value.toInt())
    }

    override fun deserialize(decoder: Decoder2): UInt {
        val result = decoder.decodeInline(descriptor).decodeInt().toUInt()
        return result
    }
}
