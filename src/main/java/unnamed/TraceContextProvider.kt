/*
 * Exposes a root and a current Context2, typed lookups by name, and conversions that attach spans.
 */
package unnamed

@TracingApi
interface TraceContextProvider {
    val rootContext: Context2
    val currentContext: Context2

    fun <T> lookup(name: String): TypedMarker<T>
    fun withSpan(context: Context2, span: Span2): Context2
    fun toSpanData(span: Span2): Span
}
