/*
 * Adapts an ExportableSpan to SpanData by converting every field once, at construction, through
 * helpers or wrapper classes. Later changes to the wrapped span are not seen. A null parent
 * context, span context, event, link or resource makes construction throw through
 * Objects.requireNonNull.
 */
package unnamed

import java.util.Objects

class ExportableSpanAdapter(impl: ExportableSpan) : SpanData {
    val spanData: ExportableSpan = impl
    override val name: String = impl.name
    override val status: StatusResult = toStatus(impl.status)
    override val parent: SpanContext = SpanContextData(Objects.requireNonNull(impl.parentSpanContext)!!)
    override val spanContext: SpanContext = SpanContextData(Objects.requireNonNull(impl.spanContext)!!)
    override val spanKind: SpanKindData = toSpanKindData(impl.kind)
    override val startEpochNanos: Long = impl.startEpochNanos
    override val endEpochNanos: Long? = impl.endEpochNanos
    override val attributes: Map<String, Any> = toMap(impl.attributes)

    override val events: List<Event> = impl.events.map {
        EventWrapper(Objects.requireNonNull(it)!!)
    }
    override val links: List<Span4> = spanData.links.map {
        SpanDataSnapshot(Objects.requireNonNull(it)!!)
    }
    override val resource: PackageMetadata
        get() = scope

    override val instrumentationScopeInfo: Resource3
        get() = resourceWrapper


    /**
     * These are declared after the getters that read them, but the getters can only run after
     * construction, so both are set by then.
     */
    private val resourceWrapper: Resource3 = ResourceWrapper(Objects.requireNonNull(spanData.resource)!!)
    private val scope: PackageMetadata = toScopeData(spanData.scopeSource)
    /**
     * Read once, so a span that ends later still reports false here.
     */
    override val hasEnded: Boolean = spanData.hasEnded()
}
