/*
 * Defines a chunk size of 128 and a buffer size always equal to it.
 */
package unnamed

object SizeConstants {

    const val CHUNK_SIZE = 128

    const val BUFFER_SIZE = CHUNK_SIZE
}
