package unnamed

/**
 * The operations of [IntKeyedSparseArray] that work on its arrays directly: lookups, removal by
 * marking a slot [DELETED], and compaction of the marked slots.
 */
object IntKeyedSparseArrayOps {
    /** Tombstone of a removed value; its key stays in place until the array is compacted. */
    @JvmField
    val DELETED = Any()

    fun <E> get(array: IntKeyedSparseArray<E>, key: Int): E? {
        val i = ArrayUtils.binarySearch(array.keys, array.size, key)
        @Suppress("UNCHECKED_CAST")
        return if (i < 0 || array.values[i] === DELETED) null else array.values[i] as E
    }

    fun <E> getOrDefault(array: IntKeyedSparseArray<E>, key: Int, defaultValue: E): E {
        val i = ArrayUtils.binarySearch(array.keys, array.size, key)
        @Suppress("UNCHECKED_CAST")
        return if (i < 0 || array.values[i] === DELETED) defaultValue else array.values[i] as E
    }

    fun <E> remove(array: IntKeyedSparseArray<E>, key: Int) {
        val i = ArrayUtils.binarySearch(array.keys, array.size, key)
        if (i >= 0 && array.values[i] !== DELETED) {
            array.values[i] = DELETED
            array.garbage = true
        }
    }

    /** Moves the live entries down over the deleted slots, keeping their order. */
    fun <E> compact(array: IntKeyedSparseArray<E>) {
        val n = array.size
        var o = 0
        val keys = array.keys
        val values = array.values
        for (i in 0 until n) {
            val value = values[i]
            if (value !== DELETED) {
                if (i != o) {
                    keys[o] = keys[i]
                    values[o] = value
                    values[i] = null
                }
                o++
            }
        }
        array.garbage = false
        array.size = o
    }
}
