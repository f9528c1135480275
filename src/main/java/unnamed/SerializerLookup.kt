package unnamed

import kotlinx.serialization.serializer

/**
 * Returns a [KeyValueSerializer] built from the serializers of the reified key and value types.
 */
public inline fun <reified K, reified V> keyValueSerializer(): KeyValueSerializer<K, V> =
    KeyValueSerializer(serializer<K>(), serializer<V>())
