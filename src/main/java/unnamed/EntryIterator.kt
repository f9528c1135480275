/*
 * Iterates a PersistentHashMap's trie from its first key, pairing each key with its value as an
 * entry.
 */
package unnamed

class EntryIterator<K, out V>(map: PersistentHashMap<K, V>) : Iterator<Map.Entry<K, V>> {

    private val source = TrieIterator(map.firstKey, map.root)

    override fun next(): Map.Entry<K, V> {
        val key = source.key
        val value = source.next().value
        return SimpleEntry(key, value)
    }

    override fun hasNext(): Boolean {
        return source.hasNext()
    }
}
