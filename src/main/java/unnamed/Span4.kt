package unnamed

@JvmClass
/**
 * A single traced operation, described by its [SpanContext].
 */
interface Span4 : AttributeHolder {
	/**
	 * The span context of this span.
	 */
	@ProvideApi
	val spanContext: SpanContext
}
