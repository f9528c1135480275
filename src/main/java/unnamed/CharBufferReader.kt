/*
 * Contract for reading characters into a slice of a caller-supplied array.
 */
package unnamed

@InternalApi
internal interface CharBufferReader {
    fun readChars(buffer: CharArray, bufferOffset: Int, count: Int): Int
}
