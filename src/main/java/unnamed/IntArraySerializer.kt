/*
 * Encodes an IntArray as a run of indexed int elements under the descriptor built from
 * Int.serializer(), and decodes one by appending each decoded int to an IntArrayBuilder. The
 * inherited PrimitiveArraySerializer calls these hooks, and the builder yields the finished array.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.internal.IntArrayBuilder
import kotlinx.serialization.internal.PrimitiveArraySerializer

@PublishedApi
internal object IntArraySerializer : KSerializer<IntArray>,
    PrimitiveArraySerializer<Int, IntArray, IntArrayBuilder>(Int.serializer()) {
    public override fun empty(): IntArray = intArrayOf()

    public override fun IntArray.collectionSize(): Int = size

    public override fun writeContent(encoder: CompositeEncoder, content: IntArray, size: Int) {
        // For size 0 the range 0..-1 is empty, so nothing is written.
        for (i in 0..size - 1)
            encoder.encodeIntElement(descriptor, i, content[i])
    }

    override fun IntArray.toBuilder(): IntArrayBuilder = IntArrayBuilder(this)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: IntArrayBuilder, checkIndex: Boolean) {
        val value = decoder.decodeIntElement(descriptor, index)
        // Values are appended in arrival order, so the index does not set the position.
        builder.append(value)
    }
}
