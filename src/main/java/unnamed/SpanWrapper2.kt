/*
 * Adapts a SpanImpl to the Span5 interface. Writes such as attributes, events, links, name, status
 * and ending go straight to the delegate. Most reads go through a SpanDataAdapter, which by
 * default wraps that same delegate. The span context is the exception: it is copied from the
 * adapter once, at construction. After that setSpanContext can replace it, so getSpanContext may
 * differ from the delegate's own context. Scalar attributes use the delegate's dedicated setters,
 * while list attributes go through keys typed by AttributeKeyFactory.
 */
package unnamed

import java.util.concurrent.TimeUnit

class SpanWrapper2(
    private val delegate: SpanImpl,
    private val readableSpan: SpanDataAdapter = SpanDataAdapter(delegate),
) : Span5, Unwrappable {

    // Span context, replaceable through setSpanContext
    private var spanContext: SpanContext = readableSpan.spanContext

    override fun getEvents(): List<SpanEvent2> = readableSpan.events

    override fun getEndEpochNanos(): Long? = readableSpan.endEpochNanos

    override fun getStartEpochNanos(): Long = readableSpan.startEpochNanos

    /**
     * Queries the adapter's delegate. With the default adapter this is the same SpanImpl that
     * receives every write.
     */
    override fun hasEnded(): Boolean = readableSpan.delegate.hasEnded()

    /**
     * Changes only what getSpanContext returns; neither the delegate nor the adapter sees the new
     * context.
     */
    override fun setSpanContext(context: SpanContext) {
        spanContext = context
    }

    fun getDelegate(): SpanImpl = delegate

    override fun addEvent(
        name: String,
        timestampNanos: Long?,
        customizer: (AttributeScope.() -> Unit)?,
    ) {
        val builder = AttributesBuilder()
        // A null customizer leaves the builder empty, so the event carries no attributes. A
        // missing timestamp is taken at millisecond precision, for example 1,500 ms becomes
        // 1,500,000,000 ns.
        customizer?.invoke(builder)
        // A null timestamp is passed to the delegate as the current time.
        delegate.addTimedEvent(
            name,
            builder.attributesBuilder.build(),
            timestampNanos ?: TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis()),
            TimeUnit.NANOSECONDS,
        )
    }

    override fun addLink(
        external: SpanContext,
        customizer: (AttributeScope.() -> Unit)?,
    ) {
        // The customizer runs before the cast below, which throws ClassCastException for any
        // SpanContext that is not a SpanContextData.
        val builder = AttributesBuilder()
        customizer?.invoke(builder)

        // Extract the underlying OTEL SpanContext from our wrapper
        val otelSpanContext = (external as SpanContextData).delegate
        delegate.addLinkWithAttributes(
            otelSpanContext,
            builder.attributesBuilder.build(),
        )
    }

    override fun getResource(): Resource = readableSpan.resource

    override fun getInstrumentationScopeInfo(): InstrumentationScope = readableSpan.instrumentationScope

    /**
     * endTimeNanos is read as nanoseconds. The no-argument end at the bottom leaves the end time
     * to the delegate.
     */
    override fun end(endTimeNanos: Long) {
        delegate.endWithNanos(endTimeNanos, TimeUnit.NANOSECONDS)
    }

    override fun getAttributes(): Map<String, Any> = readableSpan.attributes

    override fun getName(): String = readableSpan.name

    override fun getParent(): SpanContext = readableSpan.parentSpanContext

    override fun getSpanContext(): SpanContext = spanContext

    override fun getSpanKind(): SpanKind = readableSpan.spanKind

    override fun getStatus(): SpanStatus2 = readableSpan.status

    override fun isRecording(): Boolean = delegate.isRecording()

    override fun setBooleanAttribute(key: String, value: Boolean) {
        delegate.setBooleanAttribute(key, value)
    }

    override fun setBooleanListAttribute(key: String, values: List<Boolean>) {
        // Lists need a key typed with the array kind. The Double, Long and String list setters
        // below follow the same pattern.
        delegate.setAttributeValue(AttributeKeyFactory.create(key, AttributeValueType.BOOLEAN_ARRAY), values)
    }

    override fun setDoubleAttribute(key: String, value: Double) {
        delegate.setDoubleAttribute(key, value)
    }

    override fun setDoubleListAttribute(key: String, values: List<Double>) {
        delegate.setAttributeValue(AttributeKeyFactory.create(key, AttributeValueType.DOUBLE_ARRAY), values)
    }

    override fun setLongAttribute(key: String, value: Long) {
        delegate.setLongAttribute(key, value)
    }

    override fun setLongListAttribute(key: String, values: List<Long>) {
        delegate.setAttributeValue(AttributeKeyFactory.create(key, AttributeValueType.LONG_ARRAY), values)
    }

    override fun setName(value: String) {
        delegate.updateName(value)
    }

    override fun setStatus(status: SpanStatus2) {
        // Convert our SpanStatus to OpenTelemetry StatusData using the mapper
        val otelStatus = status.toOtelStatus()

        // Apply to OpenTelemetry Java SDK span
        if (otelStatus.description.isEmpty()) {
            // With an empty description only the status code is set, so no blank description
            // reaches the delegate.
            delegate.setStatus(otelStatus.statusCode)
        } else {
            delegate.setStatusWithDescription(otelStatus.statusCode, otelStatus.description)
        }
    }

    override fun setStringAttribute(key: String, value: String) {
        delegate.setAttribute(key, value)
    }

    override fun setStringListAttribute(key: String, values: List<String>) {
        delegate.setAttributeValue(AttributeKeyFactory.create(key, AttributeValueType.STRING_ARRAY), values)
    }

    /**
     * Unwrapping is delegated to the adapter, not to the delegate.
     */
    override fun unwrap() = readableSpan.unwrap()

    override fun getLinks() = readableSpan.links

    override fun end() {
        delegate.end()
    }
}
