/*
 * Serializes a Pair as a key-value entry. The base class receives the key from first and the value
 * from second, and combine rebuilds the pair. The descriptor names two elements, "first" and
 * "second", taken from the two serializers.
 */
package unnamed

/**
 * Serializer for [Pair], with [Pair.first] as the key and [Pair.second] as the value.
 */
@PublishedApi
internal class PairSerializer<K, V>(
    keySerializer: Serializer<K>,
    valueSerializer: Serializer<V>,
) : KeyValueSerializerBase<K, V, Pair<K, V>>(
    keySerializer,
    valueSerializer
) {
    override fun extractKey(entry: Pair<K, V>): K {
        return entry.first
    }

    override fun extractValue(entry: Pair<K, V>): V {
        return entry.second
    }

    override fun combine(key: K, value: V): Pair<K, V> {
        return key to value
    }

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("kotlin.Pair") {
        element("first", keySerializer.descriptor)
        element("second", valueSerializer.descriptor)
    }

}
