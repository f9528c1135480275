/*
 * Adapts a SpanContext2 to SpanContext, copying its ids, flags, validity, remote flag and trace
 * state once at construction.
 */
package unnamed

public class SpanContextData(impl: SpanContext2) : SpanContext {

    /**
     * Returns the delegated [SpanContext2].
     *
     * @return The delegated [SpanContext2].
     */
    @Suppress("unused")
    public val delegate: SpanContext2 = impl

    public override val isRemote: Boolean get() = remote

    public override val traceId: String = impl.traceId

    /**
     * Hex id decoded into bytes once, at construction.
     */
    public override val traceIdBytes: ByteArray = impl.traceId.decodeHex()

    public override val spanId: String = impl.spanId

    public override val spanIdBytes: ByteArray = impl.spanId.decodeHex()

    public override val traceFlags: ParsedColor = ColorValue(impl.traceFlags)

    public override val isValid: Boolean get() = valid

    /**
     * Declared below isValid, but read by its getter only after construction, when it is already
     * set.
     */
    private val valid: Boolean = impl.isValid

    private val remote: Boolean = impl.isRemote

    public override val traceState: StringMap = ProviderFactory(impl.traceState)
}
