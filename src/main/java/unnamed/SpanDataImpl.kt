/*
 * Snapshot of a tracing span that implements SpanData and exposes the constructor's start and end
 * timestamps through the epoch-nanosecond properties.
 */
package unnamed

internal class SpanDataImpl(
    override val name: String,
    override val status: StatusData,
    override val parent: SpanContext,
    override val spanContext: SpanContext,
    override val spanKind: SpanKind,
    private val startTimestamp: Long,
    private val endTimestamp: Long?,
    override val attributes: Map<String, Any>,
    override val events: List<SpanEvent>,
    override val links: List<SpanLink>,
    override val resource: TelemetryResource,
    override val instrumentationScopeInfo: InstrumentationScopeInfo,
    override val hasEnded: Boolean
) : SpanData {

  override val startEpochNanos: Long
    get() = startTimestamp

  /**
   * Returns the same value as the hasEnded property.
   */
  fun hasEnded(): Boolean = hasEnded

  /**
   * Null when no end timestamp was supplied.
   */
  override val endEpochNanos: Long?
    get() = endTimestamp
}
