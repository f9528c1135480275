/*
 * Read-only view of a PersistentHashTrie's values: size and membership are delegated to the trie,
 * and iteration walks from its root.
 */
package unnamed

class ValueCollection<K, V>(map:PersistentHashTrie<K, V>):AbstractCollection<V>(), CountedCollection<V> {
  final val map:PersistentHashTrie<K, V>
  
  init {
this.map = map
  }
  
  override val size:Int
    get() = map.size
  
  override fun contains(element:V):Boolean {
    return map.containsValue(element)
  }

  override fun iterator():Iterator<V> {
    return ValueIterator(map.root)
  }
}
