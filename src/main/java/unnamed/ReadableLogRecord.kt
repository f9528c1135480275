package unnamed

/**
 * A log record whose fields can be read and set.
 */
@ExperimentalMarker
internal interface ReadableLogRecord : ReadableLogRecordBase, AttributeMutator, AttributeHolder {
    /**
     * Severity and severity text are set by separate methods; every setter accepts null.
     */
    fun setSeverity(severity: Severity?)

    /** Sets the log record timestamp.  */
    fun setTimestamp(timestamp: Long?)

    /** Sets the log record observed timestamp.  */
    fun setObservedTimestamp(observedTimestamp: Long?)

    /** Sets the log record body.  */
    fun setBody(body: Any?)

    override fun getSeverityText(): String?

    override fun getTimestamp(): Long?

    override fun getEventName(): String?

    override fun getBody(): Any?

    fun setEventName(eventName: String?)

    /**
     * The observed timestamp is kept apart from the record timestamp.
     */
    override fun getObservedTimestamp(): Long?

    override fun getSeverity(): Severity?
    fun setSeverityText(severityText: String?)
}
