/*
 * Writes a collection as its size followed by each element, encoded through elementSerializer at
 * its index, and rebuilds one by decoding each element into a builder via insert. Subclasses
 * supply the descriptor and insert. readElements handles a count known in advance by delegating
 * every index to readElement.
 */
package unnamed

@PublishedApi
internal sealed class CollectionSerializer<Element : Any?, Collection : Any?, Builder>(
    val elementSerializer: TypeSerializer<Element>
) : ErrorSource<Element, Collection, Builder>() {
    public abstract override val descriptor: SerialDescriptor2

    public abstract fun Builder.insert(index: Int, element: Element)

    override fun serialize(encoder: ValueEncoder, value: Collection) {
        val size = value.collectionSize()
        val collectionDescriptor = descriptor
        val composite = encoder.beginCollection(collectionDescriptor, size)
        val iterator = value.collectionIterator()

        // Exactly size elements are pulled from the iterator, one per index 0 until size.
        repeat(size) { index ->
            composite.encodeElement(descriptor, index, elementSerializer, iterator.next())
        }

        composite.endStructure(collectionDescriptor)
    }

    public final override fun readElements(decoder: gp2, builder: Builder, startIndex: Int, size: Int) {
        // A negative size means the count is unknown, which this bulk path rejects.
        require(size >= 0) { "Size must be known in advance when using READ_ALL" }
        for (index in 0 until size) {
            // For example, startIndex 3 and size 2 read indexes 3 and 4.
            readElement(decoder, startIndex + index, builder, checkIndex = false)
        }
    }

    public override fun readElement(decoder: gp2, index: Int, builder: Builder, checkIndex: Boolean) {
        builder.insert(index, decoder.decodeElement(descriptor, index, elementSerializer))
    }
}
