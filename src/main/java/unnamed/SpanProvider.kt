/*
 * Supplies spans: an invalid one, or one from a span context or context.
 */
package unnamed

@ExperimentalApi
interface SpanProvider {
    fun getInvalidSpan(): Span2

    fun fromSpanContext(spanContext: SpanContext): Span2

    fun fromContext(context: Context2): Span2
}
