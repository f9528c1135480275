package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy

/**
 * Serial format that encodes values to byte arrays and decodes them back.
 */
interface BinarySerializer : SerialFormat {
    fun <T> serialize(serializer: SerializationStrategy<T>, value: T): ByteArray
    /**
     * Bytes from serialize with a matching strategy decode back to the value.
     */
    fun <T> deserialize(deserializer: DeserializationStrategy<T>, bytes: ByteArray): T
}
