/*
 * Holds one log record's resource, scope, timestamps, span context, severity, body and attributes
 * as immutable properties for SpanData3.
 */
package unnamed

import io.opentelemetry.api.common.Attributes

internal class LogRecordImpl(
    override val resource: InstrumentationScopeSource,
    override val instrumentationScopeInfo: InstrumentationScope,
    override val timestampEpochNanos: Long,
    override val observedTimestampEpochNanos: Long,
    override val spanContextValue: SpanContext2,
    override val severity: OtelSeverityNumber,
    override val severityTextValue: String?,
    @Deprecated("Deprecated in Java")
    override val bodyValue: Value3,
    override val attributesValue: Attributes,
) : SpanData3{
    /**
     * The count is read from the Attributes instance on each call.
     */
    override fun attributesCount(): Int = attributesValue.size()
}
