/*
 * Presents a LogRecord through the ReadableLogRecord interface, translating each read on demand.
 * Severity, scope, resource, attributes and span context go through mapper or wrapper types, while
 * the other fields pass straight through. Every property setter discards its value, so the record
 * cannot be changed through the properties. Only the typed set…Attribute methods write back, each
 * pairing the key with an AttributeKind before calling impl.setAttribute.
 */
package unnamed

/**
 * Wraps a [LogRecord] to provide view access through the [ReadableLogRecord] interface.
 */
class SpanDelegate(
    val impl: LogRecord
) : ReadableLogRecord {
    /**
     * Each getter recomputes its result on every read; nothing is cached in this object.
     */
    override var severity: LogSeverity?
        get() = SeverityMapper.fromSeverityNumber(impl.severityNumber)
        set(_) {}
    override val instrumentationScope
        get() = ScopeMapper.toScopeData(impl.instrumentationScopeSource)
    /**
     * The !! throws NullPointerException when the record has no resource; spanContext below does
     * the same when impl.spanContext is null.
     */
    override val resource: Resource3
        get() = ResourceWrapper(impl.resourceHolder.resource!!)
    override var eventName: String?
        get() = impl.eventName
        set(_) {}
    override var severityText: String?
        get() = impl.severityText
        set(_) {}
    /**
     * Exposes only the body's key, not the body object itself.
     */
    override var body: Any?
        get() = impl.body?.key
        set(_) {}
    override var timestamp: Long?
        get() = impl.timestamp
        set(_) {}
    override var observedTimestamp: Long?
        get() = impl.observedTimestamp
        set(_) {}
    /**
     * Builds a new map from the record's attributes on each access.
     */
    override val attributes: Map<String, Any?>
        get() = AttributesMapper.toMap(impl.attributes)
    override val spanContext: SpanContext
        get() = SpanContextData(impl.spanContext!!)
    
    /**
     * The kind paired with each key must match the value's type, for example BOOLEAN for a Boolean
     * and BOOLEAN_ARRAY for a List<Boolean>.
     */
    override fun setBooleanAttribute(key: String, value: Boolean) {
        impl.setAttribute(AttributeKeys.attributeKey(key, AttributeKind.BOOLEAN), value)
    }
    
    override fun setBooleanListAttribute(key: String, value: List<Boolean>) {
        impl.setAttribute(AttributeKeys.attributeKey(key, AttributeKind.BOOLEAN_ARRAY), value)
    }
    
    override fun setDoubleAttribute(key: String, value: Double) {
        impl.setAttribute(AttributeKeys.attributeKey(key, AttributeKind.DOUBLE), value)
    }
    
    override fun setDoubleListAttribute(key: String, value: List<Double>) {
        impl.setAttribute(AttributeKeys.attributeKey(key, AttributeKind.DOUBLE_ARRAY), value)
    }
    
    override fun setLongAttribute(key: String, value: Long) {
        impl.setAttribute(AttributeKeys.attributeKey(key, AttributeKind.LONG), value)
    }
    
    override fun setLongListAttribute(key: String, value: List<Long>) {
        impl.setAttribute(AttributeKeys.attributeKey(key, AttributeKind.LONG_ARRAY), value)
    }
    
    override fun setStringAttribute(key: String, value: String) {
        impl.setAttribute(AttributeKeys.attributeKey(key, AttributeKind.STRING), value)
    }
    
    override fun setStringListAttribute(key: String, value: List<String>) {
        impl.setAttribute(AttributeKeys.attributeKey(key, AttributeKind.STRING_ARRAY), value)
    }
}
