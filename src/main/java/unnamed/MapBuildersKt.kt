package unnamed

/**
 * One instance is shared by every emptyMap and mapOfNone result under any value type, so it has to
 * stay empty; the unchecked casts there hold only because it has no values.
 */
@JvmField
internal val EMPTY_MAP = MutableIntValueMap<Any?>(0)

/** Builds a map of the specified [initialCapacity] by populating it using [builderAction]. */
inline fun <V> buildMapWithCapacity(initialCapacity: Int, builderAction: MutableIntValueMap<V>.() -> Unit): IntValueMap<V> {
    // The map is created at initialCapacity and then filled by builderAction. apply returns that
    // same instance, so the result is the map the action filled, typed as IntValueMap.
    return MutableIntValueMap<V>(initialCapacity).apply(builderAction)
}

/** Builds a map by populating it using [builderAction]. */
inline fun <V> buildIntValueMap(builderAction: MutableIntValueMap<V>.() -> Unit): IntValueMap<V> {
    // Same as buildMapWithCapacity but uses MutableIntValueMap's default capacity. The fixed-arity
    // helpers below also start from this default and set their entries in argument order, so with
    // a repeated key the result is whatever the later set leaves.
    return MutableIntValueMap<V>().apply(builderAction)
}

/** Returns the shared empty map. */
@Suppress("UNCHECKED_CAST")
public fun <V> emptyIntValueMap(): IntValueMap<V> =
    EMPTY_MAP as IntValueMap<V>

/** Returns the shared empty map. */
@Suppress("UNCHECKED_CAST")
public fun <V> mapOfNone(): IntValueMap<V> = EMPTY_MAP as IntValueMap<V>

/** Returns a new read-only map with only one key-value pair. */
public inline fun <V> mapOfOne(key1: Int, value1: V): IntValueMap<V> = MutableIntValueMap<V>().apply { this[key1] = value1 }

/** Returns a new read-only map with only the specified two entries. */
public inline fun <V> mapOfTwo(key1: Int, value1: V, key2: Int, value2: V): IntValueMap<V> = MutableIntValueMap<V>().apply { this[key1] = value1; this[key2] = value2 }

/** Returns a new read-only map with only the specified three entries. */
public inline fun <V> mapOfThree(key1: Int, value1: V, key2: Int, value2: V, key3: Int, value3: V): IntValueMap<V> = MutableIntValueMap<V>().apply { this[key1] = value1; this[key2] = value2; this[key3] = value3 }

/** Returns a new read-only map with only the specified four entries. */
public inline fun <V> mapOfFour(key1: Int, value1: V, key2: Int, value2: V, key3: Int, value3: V, key4: Int, value4: V): IntValueMap<V> = MutableIntValueMap<V>().apply { this[key1] = value1; this[key2] = value2; this[key3] = value3; this[key4] = value4 }

/** Returns a new read-only map with only the specified five entries. */
public inline fun <V> mapOfFive(key1: Int, value1: V, key2: Int, value2: V, key3: Int, value3: V, key4: Int, value4: V, key5: Int, value5: V): IntValueMap<V> = MutableIntValueMap<V>().apply { this[key1] = value1; this[key2] = value2; this[key3] = value3; this[key4] = value4; this[key5] = value5 }


/** Returns a new [MutableIntValueMap]. */
public inline fun <V> newMutableMap(): MutableIntValueMap<V> = MutableIntValueMap()

/** Returns a new [MutableIntValueMap] with only one key-value pair. */
public inline fun <V> mutableMapOfOne(key1: Int, value1: V): MutableIntValueMap<V> = MutableIntValueMap<V>().apply { this[key1] = value1 }

/** Returns a new [MutableIntValueMap] with only the specified two entries. */
public inline fun <V> mutableMapOfTwo(key1: Int, value1: V, key2: Int, value2: V): MutableIntValueMap<V> = MutableIntValueMap<V>().apply { this[key1] = value1; this[key2] = value2 }

/** Returns a new [MutableIntValueMap] with only the specified three entries. */
public inline fun <V> mutableMapOfThree(key1: Int, value1: V, key2: Int, value2: V, key3: Int, value3: V): MutableIntValueMap<V> = MutableIntValueMap<V>().apply { this[key1] = value1; this[key2] = value2; this[key3] = value3 }

/** Returns a new [MutableIntValueMap] with only the specified four entries. */
public inline fun <V> mutableMapOfFour(key1: Int, value1: V, key2: Int, value2: V, key3: Int, value3: V, key4: Int, value4: V): MutableIntValueMap<V> = MutableIntValueMap<V>().apply { this[key1] = value1; this[key2] = value2; this[key3] = value3; this[key4] = value4 }

/** Returns a new [MutableIntValueMap] with only the specified five entries. */
public inline fun <V> mutableMapOfFive(key1: Int, value1: V, key2: Int, value2: V, key3: Int, value3: V, key4: Int, value4: V, key5: Int, value5: V): MutableIntValueMap<V> = MutableIntValueMap<V>().apply { this[key1] = value1; this[key2] = value2; this[key3] = value3; this[key4] = value4; this[key5] = value5 }
