package unnamed

internal class MapKeysIterator<K, V>(map: PersistentHashMap<K, V>) : Iterator<K> {
    private val delegate = LinkedMapIterator<K, V>(map.firstKey, map.root)

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): K {
        // read the current key before the delegate moves past it
        val key = delegate.nextKey
        delegate.next()
        // The cast is unchecked: nextKey is returned as K without a runtime check.
        @Suppress("UNCHECKED_CAST")
        return key as K
    }
}
