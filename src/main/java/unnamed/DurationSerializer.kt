/*
 * Writes a Duration as its ISO-8601 string and parses the same form back; for example, 90 seconds
 * becomes PT1M30S. The descriptor declares the value as a primitive string.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.time.Duration

@PublishedApi
internal object DurationSerializer : Serializer<Duration> {
  override val descriptor: SerialDescriptor2 = PrimitiveDescriptor("kotlin.time.Duration", PrimitiveTypeKind.StringKind.INSTANCE)

  override fun serialize(encoder: Encoder2, value: Duration) {
    encoder.encodeString(value.toIsoString())
  }

  override fun deserialize(decoder: Decoder2): Duration = Duration.parseIsoString(decoder.decodeString())
}
