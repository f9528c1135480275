package unnamed

class MapEntryIterator<K, V>(private val parentIterator: ParentIterator<K, V>) :
    AbstractMapIterator<K, V, Map.Entry<K, V>>() {
    @Suppress("UNCHECKED_CAST")
    override fun next(): Map.Entry<K, V> {
        // Each entry uses two slots, so index 4 reads the key at 4 and the value at 5.
        val index = this.index
        // Keys and values sit pairwise in the buffer.
        this.index = index + 2
        return BackedMapEntry(parentIterator, buffer[index] as K, buffer[index + 1] as V)
    }
}
