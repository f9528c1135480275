/*
 * A Span2 that records nothing: it keeps only the two contexts passed to its constructor and
 * returns them from its getters. Every setter, event, link and end call has an empty body.
 */
package unnamed

class NoopSpan2(
    private val parent: SpanContext,
    private val spanContext: SpanContext,
) : Span2 {
    /**
     * Always false, since none of the mutators below store anything.
     */
    override fun isRecording(): Boolean = false

    override fun getParent(): SpanContext {
        return parent
    }

    override fun getSpanContext(): SpanContext {
        return spanContext
    }

    override fun setStringAttribute(key: String, value: String) {}
    override fun setLongAttribute(key: String, value: Long) {}
    override fun setDoubleAttribute(key: String, value: Double) {}
    override fun setBooleanAttribute(key: String, value: Boolean) {}
    override fun setStringListAttribute(key: String, value: List<String>) {}
    override fun setLongListAttribute(key: String, value: List<Long>) {}
    override fun setDoubleListAttribute(key: String, value: List<Double>) {}
    override fun setBooleanListAttribute(key: String, value: List<Boolean>) {}
    override fun setName(name: String) {}
    override fun setStatus(status: StatusResult) {}
    /**
     * The attributes callback is never invoked, so its side effects never run.
     */
    override fun addEvent(name: String, timestamp: Long?, attributes: ((AttributeMutator) -> Unit)?) {}
    override fun addLink(spanContext: SpanContext, attributes: ((AttributeMutator) -> Unit)?) {}
    /**
     * Ending has no effect, so either end overload may be called any number of times.
     */
    override fun end() {}
    override fun end(timestamp: Long) {}
}
