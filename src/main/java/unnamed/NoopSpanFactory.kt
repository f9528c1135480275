/*
 * Span provider that returns NOOP_SPAN for every lookup, whatever the argument.
 */
package unnamed

object NoopSpanFactory : SpanProvider {
    override val invalidSpan: Span2 = NOOP_SPAN

    override fun fromSpanContext(spanContext: SpanContext): Span2 = NOOP_SPAN

    override fun fromContext(context: Context2): Span2 = NOOP_SPAN
}
