package unnamed

import kotlinx.serialization.SerializationException

/** Raises the decoding errors of the serialization code. */
object ThrowHelper {
    @JvmStatic
    fun throwError(message: String): Nothing = throw SerializationException(message)
}
