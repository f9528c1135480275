package unnamed

/**
 * A [Map] whose entries, keys and values are exposed through dedicated collection types.
 */
interface MutableMapView<K, V : Any> : Map<K, V> {
    /**
     * Narrows the read-only Map views to these dedicated collection types.
     */
    override val entries: MutableElementSet<Map.Entry<K, V>>
    override val keys: MutableElementSet<K>
    override val values: CountedCollection<V>
}
