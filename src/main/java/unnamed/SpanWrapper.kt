/*
 * Exposes a span context together with its attributes. Every setter forwards unchanged to the
 * AttributeStore it was given, so the wrapper keeps no attribute state of its own. getAttributes()
 * copies the store's map at call time.
 */
package unnamed

internal class SpanWrapper(
  override val spanContext: SpanContext,
  private val attributes: AttributeStore,
) : SpanView, AttributeMutator, AttributeHolder {
  @Final
  override fun setStringAttribute(key: String, value: String) {
    attributes.setStringAttribute(key, value)
  }

  @Final
  override fun setBooleanAttribute(key: String, value: Boolean) {
    attributes.setBooleanAttribute(key, value)
  }

  @Final
  override fun setLongAttribute(key: String, value: Long) {
    attributes.setLongAttribute(key, value)
  }

  @Final
  override fun setDoubleAttribute(key: String, value: Double) {
    attributes.setDoubleAttribute(key, value)
  }

  @Final
  override fun setStringListAttribute(key: String, value: List<String>) {
    attributes.setStringListAttribute(key, value)
  }

  @Final
  override fun setBooleanListAttribute(key: String, value: List<Boolean>) {
    attributes.setBooleanListAttribute(key, value)
  }

  @Final
  override fun setLongListAttribute(key: String, value: List<Long>) {
    attributes.setLongListAttribute(key, value)
  }

  @Final
  override fun setDoubleListAttribute(key: String, value: List<Double>) {
    attributes.setDoubleListAttribute(key, value)
  }

  /**
   * The result is a snapshot: a key set after this call does not appear in a map already returned.
   */
  override fun getAttributes(): Map<String, Any> = attributes.attributeMap.toMap()
}
