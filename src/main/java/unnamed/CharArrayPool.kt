/*
 * Hands out and takes back char arrays of one fixed size, refusing any returned array of another
 * length.
 */
package unnamed

internal object CharArrayPool : ArrayPool<CharArray>() {
    fun recycle(array: CharArray) {
        require(array.size == PIECE_SIZE) { "Inconsistent internal invariant: unexpected array size ${array.size}" }
        releaseImpl(array)
    }

    fun obtain(): CharArray = takeImpl(PIECE_SIZE)
}

private const val PIECE_SIZE: Int = 0x4000
