/*
 * Declares a serial format that encodes values to strings and decodes strings back, each through
 * the serializer or deserializer passed in.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy

public interface StringFormat : SerialFormat {

    public fun <T> encodeToString(serializer: SerializationStrategy<T>, value: T): String


    public fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T
}
