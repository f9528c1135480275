/*
 * TraceContextProvider that does nothing: every context request and withSpan return NoopContext,
 * toSpanData returns NoopSpanData, and lookup wraps the name in a NamedTag.
 */
package unnamed

/** No-op implementation of [TraceContextProvider]. */
internal object NoopTracerProvider : TraceContextProvider {
  override fun <T> lookup(name: String): TypedMarker<T> = NamedTag(name)
  override val rootContext: Context get() = NoopContext
  override val currentContext: Context get() = NoopContext
  override fun withSpan(context: Context, span: Span): Context = NoopContext
  override fun toSpanData(span: Span): SpanData = NoopSpanData
}
