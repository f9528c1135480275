/*
 * Serializes unsigned byte arrays as inline byte elements on top of the primitive-array machinery:
 * writing converts each UByte to Byte, and reading converts each decoded Byte back and appends it
 * to a builder.
 */
package unnamed

@Marker2
@ExperimentalUnsignedTypes
@PublishedApi
internal object UByteArraySerializer : PrimitiveArraySerializer<UByte, UByteArray, UByteArrayBuilder>(UByteSerializer) {
    override fun UByteArray.sizeOf(): Int = size
    override fun emptyArray(): UByteArray = UByteArray(0)
    override fun UByteArray.toBuilder(): UByteArrayBuilder = UByteArrayBuilder(this)
    override fun writeContent(encoder: Encoder, content: UByteArray, size: Int) {
        // Only the first size elements are written; 200u travels as byte -56 and decodes back to
        // 200u.
        for (i in 0 until size) encoder.encodeInlineElement(descriptor, i).encodeByte(content[i].toByte())
    }
    override fun readElement(decoder: Decoder, index: Int, builder: UByteArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeInlineElement(descriptor, index).decodeByte().toUByte())
    }
}
