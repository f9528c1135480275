/*
 * Implements an immutable map over a hash trie whose values are wrapped in ValueNode entries. Each
 * entry holds its neighbours' keys, so the entries form a doubly linked chain in insertion order,
 * with firstKey and lastKey naming its ends. Each change builds a new map from the trie that put
 * or remove returns. put appends new keys after lastKey, remove relinks the removed entry's
 * neighbours, and bulk insertion goes through PersistentMapBuilder.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.collections.AbstractMap

class PersistentHashMap<K, V> internal constructor(
    internal val firstKey: Any?,
    internal val lastKey: Any?,
    internal val root: PersistentHashTrie<K, ValueNode<V>>
) : PersistentMap<K, V>, AbstractMap<K, V>() {

    override val keys: MutableElementSet<K>
        get() = KeySetView(this)

    override val values: CountedCollection<V>
        get() = ValuesView(this)

    override val size: Int
        get() = root.size

    override val entries: MutableElementSet<Map.Entry<K, V>>
        get() = newEntryIterator()

    private fun newEntryIterator(): MutableElementSet<Map.Entry<K, V>> {
        return EntrySetView(this)
    }

    @PublishedApi
    internal fun getEntries(): Set<Map.Entry<K, V>> {
        return newEntryIterator()
    }

    override fun builder(): PersistentMap.Builder<K, V> {
        return PersistentMapBuilder(this)
    }

    override fun clear(): PersistentMap<K, V> {
        return emptyOf()
    }

    override fun containsKey(key: K): Boolean {
        return root.containsKey(key)
    }

    /**
     * Known persistent types are compared trie to trie. Each stored value is matched against the
     * other side's entry: PersistentHashMap and builder entries are unwrapped ValueNodes, while
     * trie and set entries are compared as they are. Anything else falls back to AbstractMap's
     * entry comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Map<*, *>) {
            return false
        }
        if (size != other.size) {
            return false
        }
        return if (other is PersistentHashMap<*, *>) {
            root.node.equalsWith(other.root.node) { v1, v2 -> v1.value == v2.value }
        } else if (other is PersistentMapBuilder<*, *>) {
            root.node.equalsWith(other.map.root) { v1, v2 -> v1.value == v2.value }
        } else if (other is PersistentHashTrie<*, *>) {
            root.node.equalsWith(other.node) { v1, v2 -> v1.value == v2 }
        } else if (other is PersistentHashSet<*>) {
            root.node.equalsWith(other.root) { v1, v2 -> v1.value == v2 }
        } else {
            super.equals(other)
        }
    }

    /**
     * 根据Key获取Value
     */
    override operator fun get(key: K): V? {
        val valueNode = root[key]
        return if (valueNode != null) valueNode.value as V else null
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * 存入Key。
     * 如果该Key已经存在，那么直接覆盖旧的Value；如果该Key不存在，首先尝试找到最后一个节点，并让它的NextKey指向新插入的Key，然后将新插入的作为最后Key。
     */
    override fun put(key: K, value: V): PersistentHashMap<K, V> {
        // The first key has no neighbours, so it becomes both firstKey and lastKey.
        if (isEmpty()) {
            var newRoot = root.put(key, ValueNode(value))
            return PersistentHashMap(key, key, newRoot)
        }
        val oldNode : ValueNode<V>? = root[key]
        if (oldNode != null) {
            // This checks identity, not equals, so an equal but distinct value still yields a new
            // map.
            if (oldNode.value === value) {
                return this
            }
            // withValue keeps the node's links, so the key keeps its place in the order.
            val newRoot = root.put(key, oldNode.withValue(value))
            return PersistentHashMap(firstKey, lastKey, newRoot)
        }
        // Appends at the tail. For keys a, b, putting c sets b's next key to c, stores c with
        // previous key b, and makes c the new lastKey.
        val newRoot = root.put(lastKey as K, root[lastKey as K]!!.withNextKey(key)).put(key, ValueNode(value, lastKey as K?))
        return PersistentHashMap(firstKey, key, newRoot)
    }

    /**
     * 删除指定Key</br>
     * 如果Key存在，删除当前节点后，它的PrevNode的NextKey需要更新，它的NextNode的PrevKey也需要更新。
     */
    override fun remove(key: K): PersistentHashMap<K, V> {
        val oldNode = root[key]
        if (oldNode == null) {
            return this
        }
        var newRoot = root.remove(key)
        if (oldNode.hasPrev) {
            // The key is already gone from newRoot, so only its neighbours are looked up and
            // relinked around it.
            val prevNode = newRoot[oldNode.prevKey as K]
            newRoot = newRoot.put(oldNode.prevKey as K, prevNode!!.withNextKey(oldNode.nextKey as K?))
        }
        if (oldNode.hasNext) {
            val nextNode = newRoot[oldNode.nextKey as K]
            newRoot = newRoot.put(oldNode.nextKey as K, nextNode!!.withPrevKey(oldNode.prevKey as K?))
        }
        // Removing the head promotes its next key, and removing the tail promotes its previous
        // key. For a, b, c, removing a gives first b and last c.
        val newFirst = if (!oldNode.hasPrev) oldNode.nextKey else firstKey
        val newLast = if (!oldNode.hasNext) oldNode.prevKey else lastKey
        return PersistentHashMap(newFirst as K, newLast as K, newRoot)
    }

    /**
     * 指定键值对进行删除
     */
    override fun remove(key: K, value: V): PersistentHashMap<K, V> {
        val valueNode = root[key]
        return if (valueNode != null && valueNode.value == value) remove(key) else this
    }

    override fun putAll(m: Map<out K, V>): PersistentMap<K, V> {
        if (m.isEmpty()) {
            return this
        }
        val builder = PersistentMapBuilder(this)
        builder.putAll(m)
        return builder.build()
    }

    companion object {
        private val EMPTY = PersistentHashMap<Nothing, Nothing>(
            TrieNode.EMPTY,
            TrieNode.EMPTY,
            PersistentHashTrie.empty()
        )

        @Suppress("UNCHECKED_CAST")
        fun <K, V> emptyOf(): PersistentHashMap<K, V> {
            return EMPTY as PersistentHashMap<K, V>
        }
    }

}
