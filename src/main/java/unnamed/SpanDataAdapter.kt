/*
 * Adapts a SpanImpl to the Unwrappable span-data view. Span context, parent, kind, start time,
 * resource and scope are captured once at construction. End time, events, links and status are
 * fetched again from delegate.toSpanData() on every call. Name, attributes and the ended flag are
 * read straight from the delegate.
 */
package unnamed

import java.util.Objects

/**
 * Exposes a [SpanImpl] through the [Unwrappable] span data interface.
 */
internal class SpanDataAdapter(val delegate: SpanImpl) :
    Unwrappable {
    /**
     * requireNonNull makes construction throw NullPointerException when the delegate returns no
     * span context; the parent context below has the same rule.
     */
    private val spanContext: SpanContextInfo = SpanContextData(
        Objects.requireNonNull(
            delegate.getSpanContext()
        )
    )
    private val parentSpanContext: SpanContextInfo = SpanContextData(
        Objects.requireNonNull(
            delegate.getParentSpanContext()
        )
    )
    private val spanKind: SpanKindData = SpanKindMapper.toSpanKindData(
        delegate.getKind()
    )
    private val startEpochNanos: Long
    private val resource: Resource3
    private val instrumentationScope: PackageMetadata

    /**
     * Start time and resource come from one snapshot; the cast throws ClassCastException unless
     * toSpanData returns a RecordedSpanData, and the later getters repeat that cast.
     */
    init {
        val impl = delegate.toSpanData()
        startEpochNanos = (impl as RecordedSpanData).getSpanInfo().startEpochNanos
        resource = ResourceWrapper(
            Objects.requireNonNull(impl.getSpanInfo().resource)
        )
        instrumentationScope = ScopeMapper.toScopeData(delegate.getScopeInfo())
    }

    override fun getName(): String = delegate.getName()
    override fun getSpanContext(): SpanContextInfo = spanContext
    override fun getParent(): SpanContextInfo = parentSpanContext
    override fun getSpanKind(): SpanKindData = spanKind

    override fun getStartEpochNanos(): Long = startEpochNanos

    override fun getEndEpochNanos(): Long =
        (delegate.toSpanData() as RecordedSpanData).getEndEpochNanos()

    override fun getAttributes(): Map<String, Any> =
        AttributesMapper.toAttributeMap(delegate.getAttributes())

    override fun getEvents(): List<Event> {
        val events = (delegate.toSpanData() as RecordedSpanData).getEvents()
        return events.map { event -> EventWrapper(event) }
    }

    /**
     * Each link is wrapped in its own SpanDataSnapshot, so an empty link list yields an empty
     * list.
     */
    override fun getLinks(): List<Span4> {
        val links = (delegate.toSpanData() as RecordedSpanData).getLinks()
        return links.map { link -> SpanDataSnapshot(link) }
    }

    override fun getStatus(): StatusResult =
        (delegate.toSpanData() as RecordedSpanData).getStatus().toStatus()

    override fun hasEnded(): Boolean = delegate.isEnded()
    override fun getResource(): Resource3 = resource
    override fun getInstrumentationScopeInfo(): PackageMetadata = instrumentationScope

    /**
     * Builds a new ExportableSpanAdapter over a fresh snapshot on every call instead of returning
     * this object.
     */
    override fun unwrap(): ExportableSpan =
        ExportableSpanAdapter(delegate.toSpanData())
}
