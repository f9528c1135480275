package unnamed

/**
 * A map that cannot be modified; its modification operations return new instances of
 * [PersistentMap] and never modify the source instance. Modified copies can also be made
 * via the [builder].
 *
 * @param K the type of map keys.
 * @param V the type of map values.
 */
interface PersistentMap<K, out V> : MutableMapView<K, V> {
    /**
     * Returns a new map containing the pairs of this map with the given [key] mapped to the given [value].
     */
    fun put(key: K, value: @UnsafeVariance V): PersistentMap<K, V>

    /**
     * Returns a new map containing the pairs of this map without the given [key].
     */
    fun remove(key: K): PersistentMap<K, V>

    /**
     * Returns a new map without the given [key] and [value] pair.
     */
    fun remove(key: K, value: @UnsafeVariance V): PersistentMap<K, V>

    /**
     * Returns a new map containing the pairs of this map and all key-value pairs from the given map [m].
     */
    fun putAll(m: Map<out K, @UnsafeVariance V>): PersistentMap<K, V>

    /**
     * Returns an empty new [PersistentMap].
     */
    fun clear(): PersistentMap<K, V>

    fun builder(): Builder<K, V>

    /**
     * A builder is an ordinary MutableMap changed in place; build() turns its current contents
     * into a PersistentMap.
     */
    interface Builder<K, V> : MutableMap<K, V> {
        fun build(): PersistentMap<K, V>
    }
}
