/*
 * Holds a fixed set of span values and returns each one unchanged through the ExportableSpan
 * getters. The three counts are computed from the stored collections rather than stored apart, so
 * they always agree with getEvents, getLinks and getAttributes. Nothing here checks that
 * endEpochNanos agrees with hasEnded; both come back exactly as given.
 */
package unnamed

import io.opentelemetry.api.common.Attributes

class ImmutableSpanData(
    private val name: String,
    private val kind: SpanKind,
    private val spanContext: SpanContext2,
    private val parentSpanContext: SpanContext2,
    private val status: OtelStatus,
    private val startEpochNanos: Long,
    private val attributes: Attributes,
    private val events: List<Event2>,
    private val links: List<Link>,
    private val endEpochNanos: Long,
    private val hasEnded: Boolean,
    private val scope: InstrumentationScope2,
    private val resource: InstrumentationScope,
) : ExportableSpan {
    override fun getName(): String = name

    override fun getKind(): SpanKind = kind

    override fun getSpanContext(): SpanContext2 = spanContext

    override fun getParentSpanContext(): SpanContext2 = parentSpanContext

    override fun getStatus(): OtelStatus = status

    override fun getStartEpochNanos(): Long = startEpochNanos

    override fun getAttributes(): Attributes = attributes

    override fun getLinks(): List<Link> = links

    override fun getEventsCount(): Int = events.size
    override fun getLinksCount(): Int = links.size
    /**
     * Attributes counts its own entries, so an empty set gives 0.
     */
    override fun getAttributesCount(): Int = attributes.size()

    override fun getEvents(): List<Event2> = events

    override fun getEndEpochNanos(): Long = endEpochNanos

    override fun hasEnded(): Boolean = hasEnded

    /**
     * The interface member is deprecated on the Java side, so the override carries the annotation
     * too.
     */
    @Deprecated("Deprecated in Java")
    override fun getScope(): InstrumentationScope2 = scope

    override fun getResource(): InstrumentationScope = resource

}
