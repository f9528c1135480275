package unnamed

/** Helpers of the sparse containers: shared empty arrays, growth sizes and a bounded binary search. */
object ArrayUtils {
    @JvmField
    val EMPTY_INTS = IntArray(0)

    @JvmField
    val EMPTY_LONGS = LongArray(0)

    @JvmField
    val EMPTY_OBJECTS = arrayOfNulls<Any?>(0)

    /** The smallest power-of-two byte size minus 12 (an array header) that holds [need] bytes. */
    fun idealByteArraySize(need: Int): Int {
        for (i in 4 until 32) {
            if (need <= (1 shl i) - 12) {
                return (1 shl i) - 12
            }
        }
        return need
    }

    fun idealIntArraySize(need: Int): Int = idealByteArraySize(need * 4) / 4

    fun idealLongArraySize(need: Int): Int = idealByteArraySize(need * 8) / 8

    /**
     * Searches array[0 until size], which is sorted ascending, for [value]. Returns its index, or
     * the bitwise complement of the index where it would be inserted.
     */
    fun binarySearch(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> lo = mid + 1
                midVal > value -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }

    fun binarySearch(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            when {
                midVal < value -> lo = mid + 1
                midVal > value -> hi = mid - 1
                else -> return mid
            }
        }
        return lo.inv()
    }
}
