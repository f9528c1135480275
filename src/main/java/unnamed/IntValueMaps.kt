package unnamed

/** Maps from Int keys to values, without boxing the keys (androidx.collection). */
typealias IntValueMap<V> = androidx.collection.IntObjectMap<V>

typealias MutableIntValueMap<V> = androidx.collection.MutableIntObjectMap<V>

/** Maps from keys to Long values, without boxing the values (androidx.collection). */
typealias LongMap<K> = androidx.collection.ObjectLongMap<K>

typealias LongMapBuilder<K> = androidx.collection.MutableObjectLongMap<K>
