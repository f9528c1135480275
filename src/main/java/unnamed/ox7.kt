/*
 * Stores encoded elements by key in an insertion-ordered map and returns them as a vw7 built from
 * that map; null values are skipped unless settings.encodeNulls is set.
 */
package unnamed

public open class ox7(json: yu7, nodeConsumer: (nv7) -> Unit) : TreeEncoderBase(json, nodeConsumer) {
    val nodes: MutableMap<String, nv7> = linkedMapOf()

    override fun <T : Any?> encodeElement(descriptor: vke, index: Int, serializer: ValueSerializer<T>, value: T?) {
        if (value != null || settings.encodeNulls) {
            super.encodeElement(descriptor, index, serializer, value)
        }
    }

    override fun currentElement(): nv7 = vw7(nodes)
    override fun putElement(key: String, element: nv7) {
        nodes[key] = element
    }
}
