/*
 * Forwards span start and end events to a SerialDescriptorWrapper, wrapping spans and context in
 * its own types.
 */
package unnamed

import io.opentelemetry.context.Context

internal class SpanListenerAdapter(private val delegate: SerialDescriptorWrapper) : SpanListener {
    override fun onStart(parentContext: Context, span: WritableSpan) {
        // The delegate takes the span first and the parent context second.
        delegate.onStart(SpanWrapper(span), wrap(parentContext))
    }

    override fun onEnd(span: ReadableSpan) {
        delegate.onEnd(SpanDataAdapter(span))
    }

    override fun isStartRequired(): Boolean {
        return delegate.isStartRequired
    }

    override fun isEndRequired(): Boolean {
        return delegate.isEndRequired
    }
}
