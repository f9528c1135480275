/*
 * Span contract that exposes its own and parent context and recording state, and lets callers
 * rename, set status and end it.
 */
package unnamed

@ApiMarker
@Sealed
@ExperimentalApi
public interface Span2 : AttributeMutator, SpanMetadata, EventLogger {

    @Sealed
    public val spanContext: SpanContext
    @Sealed
    public val parent: SpanContext
    @get:Sealed
    public val isRecording: Boolean

    @Sealed
    public fun setName(name: String)

    @Sealed
    public fun setStatus(status: StatusResult)

    @Sealed
    public fun end(timestamp: Time)
    /**
     * This variant takes no timestamp, so the end time is left to the implementation.
     */
    @Sealed
    public fun end()

}
