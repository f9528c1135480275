/*
 * Forwards span start and end events to a wrapped SpanHandler, unwrapping each span to the
 * delegate's own object; events are dropped after the gate reports shutdown, or when the span is
 * not the expected wrapper type. Shutdown runs through the gate.
 */
package unnamed

internal class CoroutineSpanProcessor(
    private val delegate: SpanHandler
) : SerialDescriptorWrapper {

    private val gate = ExportGate()

    override fun onStart(span: Span5, parentContext: Context2) {
        if (!gate.isShutdown && span is SpanWrapper2) {
            delegate.onStart(parentContext.toDelegateContext(), span.delegate)
        }
    }

    override fun isStartRequired(): Boolean {
        return delegate.isStartRequired()
    }

    override fun onEnd(span: Unwrappable) {
        if (!gate.isShutdown && span is SpanDataAdapter) {
            delegate.onEnd(span.delegate)
        }
    }

    override fun isEndRequired(): Boolean {
        return delegate.isEndRequired()
    }

    override fun onEnding(span: Span5) {
    }

    override suspend fun shutdown(): ExportResult {
        return gate.shutdown {
            delegate.shutdown().toExportResult()
        }
    }

    override suspend fun forceFlush(): ExportResult {
        // Flushing bypasses the gate, so it reaches the delegate whatever the gate's state.
        return delegate.forceFlush().toExportResult()
    }
}
