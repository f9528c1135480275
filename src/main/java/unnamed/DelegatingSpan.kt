/*
 * Wraps a SpanModel and forwards every Span5 property and method to it unchanged, so the wrapper
 * adds no state or checks of its own. Calls such as end or the attribute setters act directly on
 * the delegate, so their effects are also visible to anyone who holds the original SpanModel.
 */
package unnamed

internal class DelegatingSpan(
    private val delegate: SpanModel
) : Span5 {
    /**
     * Getters read through to the delegate on each access instead of caching, so they reflect
     * later changes to the span.
     */
    override val events: List<Event>
        get() = delegate.events
    override val endEpochNanos get() = delegate.endEpochNanos
    override val startEpochNanos get() = delegate.startEpochNanos
    override fun isSampled(): Boolean {
        return delegate.isSampled()
    }

    override fun setParentContext(spanContext: SpanContext) {
        return delegate.setParentContext(spanContext)
    }

    override fun addEvent(
        name: String,
        timestamp: Long?,
        attributes: (AttributeMutator.() -> Unit)?
    ) {
        return delegate.addEvent(name, timestamp, attributes)
    }

    override fun addLink(
        spanContext: SpanContext,
        attributes: (AttributeMutator.() -> Unit)?
    ) {
        return delegate.addLink(spanContext, attributes)
    }

    override val links: List<Span4>
        get() = delegate.links
    override val resource: PackageMetadata
        get() = delegate.resource
    override val instrumentationScope: Resource3
        get() = delegate.instrumentationScope

    /**
     * Both end overloads go straight to the delegate. What a repeated end or a past timestamp does
     * is decided there.
     */
    @ThreadSafe
    override fun end() {
        delegate.end()
    }

    @ThreadSafe
    override fun end(timestamp: Long) {
        delegate.end(timestamp)
    }

    override val attributes: Map<String, Any>
        get() = delegate.attributes
    override val name: String
        get() = delegate.name
    override val parent: SpanContext
        get() = delegate.parent
    override val spanContext: SpanContext
        get() = delegate.spanContext
    override val spanKind: SpanKindData
        get() = delegate.spanKind
    override val spanStatusInfo: SpanData
        get() = delegate.spanStatusInfo
    override val status: StatusResult
        get() = delegate.status

    /**
     * Read live from the delegate, so it changes once the delegate stops recording.
     */
    @get:ThreadSafe
    override val isRecording: Boolean
        get() = delegate.isRecording

    /**
     * Attribute setters pass key and value through with no validation or copying here, and any
     * limits on keys or list contents are enforced by SpanModel.
     */
    @ThreadSafe
    override fun setBooleanAttribute(key: String, value: Boolean) {
        delegate.setBooleanAttribute(key, value)
    }

    @ThreadSafe
    override fun setBooleanListAttribute(key: String, value: List<Boolean>) {
        delegate.setBooleanListAttribute(key, value)
    }

    @ThreadSafe
    override fun setDoubleAttribute(key: String, value: Double) {
        delegate.setDoubleAttribute(key, value)
    }

    @ThreadSafe
    override fun setDoubleListAttribute(key: String, value: List<Double>) {
        delegate.setDoubleListAttribute(key, value)
    }

    @ThreadSafe
    override fun setLongAttribute(key: String, value: Long) {
        delegate.setLongAttribute(key, value)
    }

    @ThreadSafe
    override fun setLongListAttribute(key: String, value: List<Long>) {
        delegate.setLongListAttribute(key, value)
    }

    /**
     * Renaming and status changes also mutate the delegate, so name and status read back the new
     * values afterwards.
     */
    @ThreadSafe
    override fun setName(name: String) {
        delegate.setName(name)
    }

    @ThreadSafe
    override fun setStatus(status: StatusResult) {
        delegate.setStatus(status)
    }

    @ThreadSafe
    override fun setStringAttribute(key: String, value: String) {
        delegate.setStringAttribute(key, value)
    }

    @ThreadSafe
    override fun setStringListAttribute(key: String, value: List<String>) {
        delegate.setStringListAttribute(key, value)
    }
}
