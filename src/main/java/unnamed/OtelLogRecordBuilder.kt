/*
 * Collects log record fields through the SpanBuilder2 setter methods and sends them to a Logger3
 * in one emit call. Each setter stores its value in a nullable field and returns this builder, so
 * calls can be chained in any order before emit. Any field left unset reaches the delegate as
 * null. Attributes are kept as strings in a concurrent map. They are applied to the record only
 * when the delegate invokes the mutator passed by emit.
 */
package unnamed

import io.opentelemetry.api.common.AttributeKey
import io.opentelemetry.context.Context
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Builds a log record and emits it through [delegate].
 */
internal class OtelLogRecordBuilder(
    private val delegate: Logger3,
) : SpanBuilder2 {
    /**
     * Filled by the setStartTime overloads. Holds nanoseconds.
     */
    private var timestamp: Long? = null
    /**
     * Filled by the setEndTime overloads and sent as the observed timestamp.
     */
    private var observedTimestamp: Long? = null
    private var context: Context? = null
    private var severity: OtelSeverityNumber? = null
    private var severityText: String? = null
    private var body: Any? = null
    private val attributes = ConcurrentHashMap<String, String>()

    override fun setStartTime(instant: Instant): SpanBuilder2 = apply {
        timestamp = instant.toEpochNanos()
    }

    override fun setStartTime(value: Long, unit: TimeUnit): SpanBuilder2 = apply {
        // Treats value as an epoch time in the given unit. For example, 3 SECONDS becomes
        // 3_000_000_000.
        timestamp = unit.toNanos(value)
    }

    override fun setEndTime(instant: Instant): SpanBuilder2 = apply {
        observedTimestamp = instant.toEpochNanos()
    }

    override fun setEndTime(value: Long, unit: TimeUnit): SpanBuilder2 = apply {
        observedTimestamp = unit.toNanos(value)
    }

    override fun setContext(context: Context): SpanBuilder2 = apply {
        this.context = context
    }

    override fun setSeverity(severity: OtelSeverityNumber): SpanBuilder2 = apply {
        this.severity = severity
    }

    override fun setSeverityText(severityText: String): SpanBuilder2 = apply {
        this.severityText = severityText
    }

    override fun setBody(body: String): SpanBuilder2 = apply {
        this.body = body
    }

    override fun <T> setAttribute(key: AttributeKey<T>, value: T): SpanBuilder2 = apply {
        // Every value is stored through toString, so its original type is lost, and setting the
        // same key again replaces the earlier string.
        attributes[key.key] = value.toString()
    }

    override fun emit() {
        // The context is wrapped only when one was set; otherwise the delegate gets null. Severity
        // is likewise mapped through fromSeverityNumber only when present.
        val messageCtx = this.context?.let { wrapOtelContext(it) }
        delegate.emit(
            body = this.body,
            timestamp = this.timestamp,
            observedTimestamp = this.observedTimestamp,
            context = messageCtx,
            severity = this.severity?.let(::fromSeverityNumber),
            severityText = this.severityText,
            mutator = { applyAttributes(this@OtelLogRecordBuilder) }
        )
    }

    /**
     * Copies every stored key and value onto the delegate's mutator as string attributes.
     */
    private fun AttributeMutator.applyAttributes(builder: OtelLogRecordBuilder) {
        builder.attributes.forEach { (k, v) ->
            setStringAttribute(k, v)
        }
    }

    /**
     * Converts to nanoseconds since the epoch. For example, epochSecond 2 with nano 500 gives
     * 2_000_000_500.
     */
    private fun Instant.toEpochNanos(): Long? = runCatching {
        epochSecond * NANOS_IN_SECOND + nano
    }.getOrNull()

    private companion object {
        private const val NANOS_IN_SECOND = 1_000_000_000L
    }
}
