/*
 * Collects attributes in a builder and gives them out in two forms: build() returns the finished
 * Attributes, and getAttributes() returns a plain map. The scalar setters call the builder's typed
 * put methods directly. The list setters first make a key through AttributeKeys that carries the
 * array kind.
 */
package unnamed

import io.opentelemetry.api.common.Attributes

internal class AttributesBuilderWrapper(private val builder: AttributesBuilderBase = AttributesBuilderImpl()) : AttributeMutator, AttributeHolder {
  fun build(): Attributes = builder.build()

  override fun setStringAttribute(key: String, value: String) {
    builder.putString(key, value)
  }

  override fun setBooleanAttribute(key: String, value: Boolean) {
    builder.putBoolean(key, value)
  }

  override fun setLongAttribute(key: String, value: Long) {
    builder.putLong(key, value)
  }

  override fun setDoubleAttribute(key: String, value: Double) {
    builder.putDouble(key, value)
  }

  override fun setStringListAttribute(key: String, value: List<String>) {
    builder.put(
        AttributeKeys.typedKey(key, AttributeKind.STRING_ARRAY), value
    )
  }

  override fun setLongListAttribute(key: String, value: List<Long>) {
    builder.put(AttributeKeys.typedKey(key, AttributeKind.LONG_ARRAY), value)
  }

  override fun setDoubleListAttribute(key: String, value: List<Double>) {
    builder.put(AttributeKeys.typedKey(key, AttributeKind.DOUBLE_ARRAY), value)
  }

  override fun setBooleanListAttribute(key: String, value: List<Boolean>) {
    builder.put(AttributeKeys.typedKey(key, AttributeKind.BOOLEAN_ARRAY), value)
  }

  /**
   * Builds a fresh Attributes from the builder on each call and converts it with AttributesMapper,
   * rather than reading stored state.
   */
  override fun getAttributes(): Map<String, Any> = AttributesMapper.toMap(builder.build())
}
