/*
 * Exposes one SpanModel through the SpanHandle and SpanDataProvider interfaces, forwarding each
 * read and write straight to it. Only the span's own context and its parent context are captured,
 * once, when the wrapper is built. Every other getter reads the model again on each call, so it
 * reflects later changes such as a rename, a new status or an end time. No other state is kept.
 */
package unnamed

/**
 * Span包装器，将所有调用委托给底层Span模型
 */
class SpanDelegate(
    private val model: SpanModel
) : SpanHandle, SpanDataProvider {

    /**
     * Read once here, so getSpanContext keeps returning this value even if the model would later
     * report a different one.
     */
    private val context: SpanContextData = model.getSpanContext()

    private val parentContext: SpanContextData = model.parentContext

    override fun getEvents(): List<SpanEvent> = model.getEvents()

    override fun getEndTime(): Long? = model.endTime

    override fun getStartTime(): Long = model.startTime

    override fun hasEnded(): Boolean = model.hasEnded()

    /**
     * timestamp and attributes may be null and are handed over unchanged; the delegate supplies no
     * defaults.
     */
    override fun addEvent(name: String, timestamp: Long?, attributes: (AttributeSetter.() -> Unit)?) {
        model.addEvent(name, timestamp, attributes)
    }

    override fun addLink(spanContext: SpanContextData, attributes: (AttributeSetter.() -> Unit)?) {
        model.addLink(spanContext, attributes)
    }

    override fun getClock(): SpanClock = model.clock

    override fun getSink(): SpanSink = model.sink

    @ThreadSafeCall
    override fun end() {
        model.end()
    }

    override fun getAttributes(): Map<String, Any> = model.getAttributes()

    override fun getName(): String = model.getName()

    /**
     * Returns the context captured at construction, not model.parentContext read anew.
     */
    override fun getParent(): SpanContextData = parentContext

    override fun getSpanContext(): SpanContextData = context

    override fun getSpanKind(): SpanKindType = model.spanKind

    override fun getStatus(): SpanStatusValue = model.getStatus()

    @ThreadSafeCall
    override fun isRecording(): Boolean = model.isRecording()

    @ThreadSafeCall
    override fun setBooleanAttribute(key: String, value: Boolean) {
        model.setBooleanAttribute(key, value)
    }

    @ThreadSafeCall
    override fun setBooleanListAttribute(key: String, value: List<Boolean>) {
        model.setBooleanListAttribute(key, value)
    }

    @ThreadSafeCall
    override fun setDoubleAttribute(key: String, value: Double) {
        model.setDoubleAttribute(key, value)
    }

    @ThreadSafeCall
    override fun setDoubleListAttribute(key: String, value: List<Double>) {
        model.setDoubleListAttribute(key, value)
    }

    @ThreadSafeCall
    override fun setLongAttribute(key: String, value: Long) {
        model.setLongAttribute(key, value)
    }

    @ThreadSafeCall
    override fun setLongListAttribute(key: String, value: List<Long>) {
        model.setLongListAttribute(key, value)
    }

    @ThreadSafeCall
    override fun setName(name: String) {
        model.setName(name)
    }

    @ThreadSafeCall
    override fun setStatus(status: SpanStatusValue) {
        model.setStatus(status)
    }

    @ThreadSafeCall
    override fun setStringAttribute(key: String, value: String) {
        model.setStringAttribute(key, value)
    }

    @ThreadSafeCall
    override fun setStringListAttribute(key: String, value: List<String>) {
        model.setStringListAttribute(key, value)
    }

    override fun snapshot(): SpanSnapshot = model.snapshot()

    override fun getLinks(): List<SpanLink> = model.getLinks()

    /**
     * Both end overloads pass straight to the model; whether a repeated end is ignored depends on
     * the model.
     */
    @ThreadSafeCall
    override fun end(timestamp: Long) {
        model.end(timestamp)
    }
}
