/*
 * Iterates a trie's map entries from the given node, giving the base iterator eight
 * NodeEntryIterator instances.
 */
package unnamed

internal class PersistentMapIterator<K, V>(
    node: TrieNode<K, V>
) : MapBaseIterator<K, V, Map.Entry<K, V>>(
    node,
    Array<NodeIterator<K, V, Map.Entry<K, V>>>(8) { NodeEntryIterator<K, V>() }
)
