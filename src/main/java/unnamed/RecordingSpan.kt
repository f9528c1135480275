/*
 * Sends span operations to an OpenTelemetry span while keeping a bounded local copy of its
 * attributes, events and links. That copy can be read back later through attributes,
 * recordedEvents and recordedLinks. Every setter and add call always reaches the delegate. The
 * local copy is written only while it is below its SizeConfig cap: minimumSize for attributes,
 * preferredHeight for events and preferredWidth for links. Parent and own span contexts are
 * captured once at construction, and the parent falls back to SpanContexts.INVALID when no parent
 * span is found.
 */
package unnamed

import io.opentelemetry.context.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/**
 * Class used to wrap an OpenTelemetry Span in order to record span attributes that can be recalled at
 * a later time.  It also holds and exposes the SPI representation of this Span object.
 *
 * @property delegate the underlying SDK span object.
 * @property clock clock used for generating timestamps.
 * @property parentCtx context of the parent span.
 * @property spanKind [SpanKindData] representation of the span's kind.
 * @property startEpochNanos timestamp at which the span started, in nanoseconds.
 * @property limits max size limits for the storage of events, links and attributes.
 */
internal class RecordingSpan(
    val delegate: Span3,
    private val clock: Clock,
    parentCtx: Context?,
    val spanKind: SpanKindData,
    val startEpochNanos: Long,
    private val limits: SizeConfig
) : Span2, AttributeHolder, SpanLike, SpanBuilder {

    /**
     * Concurrent collections let the set and add methods run from several threads without extra
     * locking.
     */
    private val attributeValues: MutableMap<String, Any> = ConcurrentHashMap()
    private val events = ConcurrentLinkedQueue<Event>()
    private val links = ConcurrentLinkedQueue<Span4>()

    /**
     * SPI representation of parent context.
     */
    override val parent: SpanContext = SpanContextData(
        spanContext = parentCtx?.let { Span3.fromContext(it)?.spanContext } ?: SpanContexts.INVALID
    )

    /**
     * SPI representation of span context.
     */
    override val spanContext: SpanContext = SpanContextData(
        spanContext = delegate.spanContext
    )

    /**
     * Returns a copy, so callers never see later changes.
     */
    override val attributes: Map<String, Any>
        get() = attributeValues.toMap()

    fun recordedEvents(): List<Event> = events.toList()

    fun recordedLinks(): List<SpanLink> = links.toList()

    override fun setBooleanAttribute(key: String, value: Boolean) {
        delegate.setBooleanAttribute(key, value)
        // The size check comes before the put. Once minimumSize entries are held, a new value for
        // a key that is already present is not stored locally either, though the delegate still
        // gets it.
        if (attributeValues.size < limits.minimumSize) {
            attributeValues[key] = value
        }
    }

    override fun setBooleanListAttribute(key: String, value: List<Boolean>) {
        // List values go to the delegate through a typed array key built from the key name and
        // element kind.
        delegate.setAttributeValue(AttributeKeys.arrayKey(key, AttributeKind.BOOLEAN_ARRAY), value)
        if (attributeValues.size < limits.minimumSize) {
            attributeValues[key] = value
        }
    }

    override fun setDoubleAttribute(key: String, value: Double) {
        delegate.setDoubleAttribute(key, value)
        if (attributeValues.size < limits.minimumSize) {
            attributeValues[key] = value
        }
    }

    override fun setDoubleListAttribute(key: String, value: List<Double>) {
        delegate.setAttributeValue(AttributeKeys.arrayKey(key, AttributeKind.DOUBLE_ARRAY), value)
        if (attributeValues.size < limits.minimumSize) {
            attributeValues[key] = value
        }
    }

    override fun setLongAttribute(key: String, value: Long) {
        delegate.setLongAttribute(key, value)
        if (attributeValues.size < limits.minimumSize) {
            attributeValues[key] = value
        }
    }

    override fun setLongListAttribute(key: String, value: List<Long>) {
        delegate.setAttributeValue(AttributeKeys.arrayKey(key, AttributeKind.LONG_ARRAY), value)
        if (attributeValues.size < limits.minimumSize) {
            attributeValues[key] = value
        }
    }

    override fun setName(name: String) {
        delegate.updateName(name)
    }

    override fun setStatus(status: StatusResult) {
        // Converts the status to its OpenTelemetry code and description before passing both to the
        // delegate.
        with(StatusMapper2.toOtelStatus(status)) {
            delegate.setStatusWithDescription(statusCode, description)
        }
    }

    override fun setStringAttribute(key: String, value: String) {
        delegate.setAttribute(key, value)
        if (attributeValues.size < limits.minimumSize) {
            attributeValues[key] = value
        }
    }

    override fun setStringListAttribute(key: String, value: List<String>) {
        delegate.setAttributeValue(AttributeKeys.arrayKey(key, AttributeKind.STRING_ARRAY), value)
        if (attributeValues.size < limits.minimumSize) {
            attributeValues[key] = value
        }
    }

    override fun addEvent(name: String, timestamp: Long?, attributes: ((AttributeMutator) -> Unit)?) {
        val attributesWrapper = AttributesBuilderWrapper().apply { attributes?.invoke(this) }
        // The timestamp is resolved once, so the local event and the delegate's event share the
        // same nanosecond value.
        val eventTimestamp: Long = timestamp ?: clock.now()
        // Beyond preferredHeight events, new ones reach only the delegate.
        if (events.size < limits.preferredHeight) {
            events.add(
                RecordedEvent(
                    name = name,
                    timestamp = eventTimestamp,
                    builder = attributesWrapper
                )
            )
        }
        // Builds the attributes from the same wrapper the local event holds.
        delegate.addTimedEvent(name, attributesWrapper.builder.build(), eventTimestamp, TimeUnit.NANOSECONDS)
    }

    override fun addLink(spanContext: SpanContext, attributes: ((AttributeMutator) -> Unit)?) {
        val attributesWrapper = AttributesBuilderWrapper().apply { attributes?.invoke(this) }
        // Links beyond preferredWidth are sent only to the delegate.
        if (links.size < limits.preferredWidth) {
            links.add(
                SpanWithAttributes(
                    spanContext = spanContext,
                    attributesWrapper = attributesWrapper
                )
            )
        }
        // The SPI span context is converted back to an OpenTelemetry one for the delegate.
        delegate.addLinkWithAttributes(spanContext.toOtelSpanContext(), attributesWrapper.builder.build())
    }

    override fun end() =
        delegate.end()

    /**
     * The timestamp is read as nanoseconds.
     */
    override fun end(timestamp: Long) =
        delegate.endWithNanos(timestamp, TimeUnit.NANOSECONDS)

    override fun isRecording() = delegate.isRecording

    /**
     * May return null, as declared by the nullable return type.
     */
    override fun storeInContext(context: Context): Context? =
        delegate.storeInContext(context)

    override fun snapshot(): SpanSnapshot? =
        delegate.snapshot()
}
