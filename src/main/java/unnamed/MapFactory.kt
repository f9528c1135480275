/*
 * Creates LongMapBuilder instances mapping keys of any type to Long values. The longMapOf and
 * newLongMap helpers return the builder type itself, while buildMap, the immutableLongMapOf
 * variants and the empty-map functions return it typed only as LongMap. The numbered helpers
 * insert pairs in argument order, and both empty-map functions hand back the single shared
 * EMPTY_MAP object.
 */
package unnamed

object MapFactory {

    // Shared empty instance handed out by the empty-map factories.
    @JvmField
    val EMPTY_MAP: LongMapBuilder<Any> = LongMapBuilder(0)

    /**
     * The capacity goes straight to the builder constructor; the action fills the builder, which
     * is then returned as the map.
     */
    inline fun <K> buildMapWithCapacity(
        capacity: Int,
        builderAction: (LongMapBuilder<K>) -> Unit
    ): LongMap<K> {
        val map = LongMapBuilder<K>(capacity)
        builderAction(map)
        return map
    }

    /**
     * Same as buildMapWithCapacity but with the builder's default constructor.
     */
    inline fun <K> buildMap(
        builderAction: (LongMapBuilder<K>) -> Unit
    ): LongMap<K> {
        return LongMapBuilder<K>()
            .apply(builderAction)
    }

    /**
     * The unchecked cast works because generics are erased, so every key type receives the same
     * EMPTY_MAP instance.
     */
    @Suppress("UNCHECKED_CAST")
    fun <K> emptyMap(): LongMap<K> = EMPTY_MAP as LongMap<K>

    inline fun <K> newLongMap(): LongMapBuilder<K> {
        return LongMapBuilder()
    }

    /**
     * Returns the builder type, so callers can keep adding entries after the initial one.
     */
    inline fun <K> longMapOf1(key1: K, value1: Long): LongMapBuilder<K> {
        val map = LongMapBuilder<K>()

        map[key1] = value1

        return map
    }

    inline fun <K> longMapOf2(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long
    ): LongMapBuilder<K> {
        val map = LongMapBuilder<K>()

        map[key1] = value1
        map[key2] = value2

        return map
    }

    inline fun <K> longMapOf3(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long
    ): LongMapBuilder<K> {
        val map = LongMapBuilder<K>()

        map[key1] = value1
        map[key2] = value2
        map[key3] = value3

        return map
    }

    inline fun <K> longMapOf4(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long,
        key4: K,
        value4: Long
    ): LongMapBuilder<K> {
        val map = LongMapBuilder<K>()

        map[key1] = value1
        map[key2] = value2
        map[key3] = value3
        map[key4] = value4

        return map
    }

    inline fun <K> longMapOf5(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long,
        key4: K,
        value4: Long,
        key5: K,
        value5: Long
    ): LongMapBuilder<K> {
        val map = LongMapBuilder<K>()

        map[key1] = value1
        map[key2] = value2
        map[key3] = value3
        map[key4] = value4
        map[key5] = value5

        return map
    }

    /**
     * Delegates to emptyMap and returns the same shared instance.
     */
    fun <K> emptyLongMap(): LongMap<K> = emptyMap()

    /**
     * Built exactly like longMapOf1, but the return type exposes only LongMap.
     */
    inline fun <K> immutableLongMapOf1(key1: K, value1: Long): LongMap<K> {
        return LongMapBuilder<K>()
            .apply {
                this.set(key1, value1)
            }
    }

    inline fun <K> immutableLongMapOf2(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long
    ): LongMap<K> {
        return LongMapBuilder<K>()
            .apply {
                this.set(key1, value1)
                this.set(key2, value2)
            }
    }

    inline fun <K> immutableLongMapOf3(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long
    ): LongMap<K> {
        return LongMapBuilder<K>()
            .apply {
                this.set(key1, value1)
                this.set(key2, value2)
                this.set(key3, value3)
            }
    }

    inline fun <K> immutableLongMapOf4(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long,
        key4: K,
        value4: Long
    ): LongMap<K> {
        return LongMapBuilder<K>()
            .apply {
                this.set(key1, value1)
                this.set(key2, value2)
                this.set(key3, value3)
                this.set(key4, value4)
            }
    }

    inline fun <K> immutableLongMapOf5(
        key1: K,
        value1: Long,
        key2: K,
        value2: Long,
        key3: K,
        value3: Long,
        key4: K,
        value4: Long,
        key5: K,
        value5: Long
    ): LongMap<K> {
        return LongMapBuilder<K>()
            .apply {
                this.set(key1, value1)
                this.set(key2, value2)
                this.set(key3, value3)
                this.set(key4, value4)
                this.set(key5, value5)
            }
    }
}
