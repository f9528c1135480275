/*
 * Serializes kotlin.uuid.Uuid as a primitive string. Encoding writes Uuid.toString(), and decoding
 * reads it back with Uuid.parse, which throws on text that is not a valid UUID.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@PublishedApi
@ExperimentalUuidApi
internal object UuidSerializer3 : KSerializer<Uuid> {
    override val descriptor = PrimitiveSerialDescriptor("kotlin.uuid.Uuid", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder) = Uuid.parse(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: Uuid) = encoder.encodeString(value.toString())
}
