/*
 * Wraps span contexts in NoopSpan2 objects whose parent is one span context created lazily from
 * the factory on first use; invalid contexts map to a single cached root span.
 */
package unnamed

import io.opentelemetry.context.Context

class DefaultSpanFactory constructor(spanContextFactory: SpanContextFactory) :
    SpanProvider {

    private val spanContext: SpanContext by lazy { spanContextFactory.create() }
    private val rootSpan: Span2 by lazy {
        NoopSpan2(
            parent = spanContext,
            delegate = spanContext
        )
    }

    override val invalidSpan: Span2
        get() = rootSpan

    override fun fromSpanContext(spanContext: SpanContext): Span2 =
        if (spanContext.isValid) {
            NoopSpan2(
                parent = this.spanContext,
                delegate = spanContext
            )
        } else {
            invalidSpan
        }

    override fun fromContext(context: Context2): Span2 {
        // A non-ContextHolder input falls back to Context.a(), and a missing span falls back to
        // InvalidSpan.INSTANCE, so a span is always returned.
        val ctx = (context as? ContextHolder)?.context ?: Context.a()
        val span = ctx.f(defaultScope) ?: InvalidSpan.INSTANCE
        return NoopSpan2(
            parent = invalidSpan.parent,
            delegate = SpanContextData(
                spanContext = span.spanContext
            )
        )
    }
}
