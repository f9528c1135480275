/*
 * Packs two 32-bit values into one Long, the first in the high half and the second in the low
 * half.
 */
package unnamed

/**
 * Masking val2 stops a negative low value from sign-extending over the high half, so packInts(1,
 * -1) gives 0x00000001FFFFFFFF.
 */
public fun packInts(val1: Int, val2: Int): Long = (val1.toLong() shl 32) or (val2.toLong() and 0xFFFFFFFF)
public fun packFloats(val1: Float, val2: Float): Long = (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xFFFFFFFF)
