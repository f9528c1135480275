/*
 * Read-only view of a recorded span: its timing, name, kind, status, parent and own contexts,
 * events, links and metadata, on top of the attributes from AttributeHolder.
 */
package unnamed

@ExperimentalApi
interface SpanData : AttributeHolder {
    @Final
    val events: List<Event>
    /**
     * May be null, next to the separate hasEnded flag.
     */
    @Final
    val endEpochNanos: Long?
    @Final
    val startEpochNanos: Long
    @Final
    val hasEnded: Boolean
    @Final
    val resource: PackageMetadata
    @Final
    val instrumentationScopeInfo: Resource3
    @Final
    val name: String
    @Final
    val parent: SpanContext
    @Final
    val spanContext: SpanContext
    @Final
    val spanKind: SpanKindData
    @Final
    val status: StatusResult
    @Final
    val links: List<Span4>
}
