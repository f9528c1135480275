/*
 * Serializes ShortArray as a sequence of Short elements by filling in the hooks of
 * PrimitiveArraySerializer, with ShortArrayBuilder collecting decoded values.
 */
package unnamed

@PublishedApi
internal object ShortArraySerializer : PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(Short.serializer()), KSerializer<ShortArray> {
    override fun empty(): ShortArray = ShortArray(0)

    /**
     * Writes only the first size elements, and size may be smaller than the array's length.
     */
    override fun writeContent(encoder: CompositeEncoder, content: ShortArray, size: Int) {
        for (i in 0 until size) {
            encoder.encodeShortElement(descriptor, i, content[i])
        }
    }

    override fun ShortArray.toBuilder(): ShortArrayBuilder = ShortArrayBuilder(this)

    override fun ShortArray.collectionSize(): Int = size

    /**
     * checkIndex is ignored, and each decoded element is appended in arrival order whatever its
     * index.
     */
    override fun readElement(decoder: CompositeDecoder, index: Int, builder: ShortArrayBuilder, checkIndex: Boolean) {
        builder.append(decoder.decodeShortElement(descriptor, index))
    }
}
