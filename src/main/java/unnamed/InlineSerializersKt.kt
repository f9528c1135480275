/*
 * Wraps the serializer in an InlineTypeDescriptor through a placeholder that reports it as its
 * single child and has no type parameters. Reading its descriptor, serialize and deserialize all
 * throw.
 */
package unnamed

@InternalApi
internal fun <T> createInlineSerializer(
  name: String,
  serializer: Serializer2<T>
): SerialDescriptor2 = InlineTypeDescriptor(name, object : GeneratedTypeSerializer<T> {
  override val descriptor: SerialDescriptor2
    get() = error("unsupported")

  override fun typeParameterSerializers(): Array<Serializer2<*>> = EMPTY_SERIALIZERS

  override fun deserialize(decoder: ValueDecoder): T = error("unsupported")

  override fun serialize(encoder: ValueEncoder, value: T) {
    error("unsupported")
  }

  override fun childSerializers(): Array<Serializer2<*>> = arrayOf(serializer)
})
