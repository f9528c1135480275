/*
 * Factory functions for maps from keys to Float values, all backed by MapBuilder. Entries are
 * added through put in argument order. The result is returned either as a MapBuilder, which
 * callers can keep calling put on, or typed as ImmutableMap. The empty variants return one shared
 * instance rather than building a new one.
 */
package unnamed

/**
 * The builder itself is returned after builderAction runs, so the result is the same object the
 * action filled, only seen as ImmutableMap.
 */
fun <K> buildMap(
    initialCapacity: Int,
    builderAction: (MapBuilder<K>) -> Unit
): ImmutableMap<K> {
    return MapBuilder<K>(initialCapacity).also(builderAction)
}

fun <K> buildDefaultMap(
    builderAction: (MapBuilder<K>) -> Unit
): ImmutableMap<K> {
    return MapBuilder<K>().also(builderAction)
}

/**
 * Every call returns the same EMPTY object; the cast is unchecked and works because generic type
 * arguments are erased at runtime.
 */
fun <K> emptyMap(): ImmutableMap<K> =
    EMPTY as ImmutableMap<K>

fun <K> mutableMapOf(): MapBuilder<K> = MapBuilder()

/**
 * The mapOf overloads differ from singletonMap through quintMap only in returning the MapBuilder
 * type, which leaves further entries open to callers.
 */
fun <K> mapOf(
    key1: K,
    value1: Float
): MapBuilder<K> = MapBuilder<K>().apply {
    put(key1, value1)
}

fun <K> mapOf(
    key1: K, value1: Float,
    key2: K, value2: Float
): MapBuilder<K> = MapBuilder<K>().apply {
    put(key1, value1)
    put(key2, value2)
}

fun <K> mapOf(
    key1: K, value1: Float,
    key2: K, value2: Float,
    key3: K, value3: Float
): MapBuilder<K> = MapBuilder<K>().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
}

fun <K> mapOf(
    key1: K, value1: Float,
    key2: K, value2: Float,
    key3: K, value3: Float,
    key4: K, value4: Float
): MapBuilder<K> = MapBuilder<K>().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
    put(key4, value4)
}

fun <K> mapOf(
    key1: K, value1: Float,
    key2: K, value2: Float,
    key3: K, value3: Float,
    key4: K, value4: Float,
    key5: K, value5: Float
): MapBuilder<K> = MapBuilder<K>().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
    put(key4, value4)
    put(key5, value5)
}

fun <K> emptyMapView(): ImmutableMap<K> = emptyMap()

fun <K> singletonMap(
    key1: K,
    value1: Float
): ImmutableMap<K> = MapBuilder<K>().apply { put(key1, value1) }

fun <K> pairMap(
    key1: K, value1: Float,
    key2: K, value2: Float
): ImmutableMap<K> = MapBuilder<K>().apply {
    put(key1, value1)
    put(key2, value2)
}

fun <K> tripleMap(
    key1: K, value1: Float,
    key2: K, value2: Float,
    key3: K, value3: Float
): ImmutableMap<K> = MapBuilder<K>().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
}

fun <K> quadMap(
    key1: K, value1: Float,
    key2: K, value2: Float,
    key3: K, value3: Float,
    key4: K, value4: Float
): ImmutableMap<K> = MapBuilder<K>().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
    put(key4, value4)
}

fun <K> quintMap(
    key1: K, value1: Float,
    key2: K, value2: Float,
    key3: K, value3: Float,
    key4: K, value4: Float,
    key5: K, value5: Float
): ImmutableMap<K> = MapBuilder<K>().apply {
    put(key1, value1)
    put(key2, value2)
    put(key3, value3)
    put(key4, value4)
    put(key5, value5)
}

private val EMPTY = MapBuilder<Any?>(initialCapacity = 0)
