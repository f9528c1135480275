/*
 * A span context that stores the trace and span ids as byte arrays and turns each into a hex
 * string on first read, then reuses it.
 */
package unnamed

class SpanContextImpl(
    override val traceIdBytes: ByteArray,
    override val spanIdBytes: ByteArray,
    override val traceFlags: ParsedColor,
    override val isValid: Boolean,
    override val isRemote: Boolean,
    override val traceState: StringMap,
) : SpanContext {
    /**
     * The conversion runs once, so later changes to the byte array are not seen by traceId after
     * its first read.
     */
    private val traceIdLazy = lazy { traceIdBytes.toHex() }
    private val spanIdLazy = lazy { spanIdBytes.toHex() }
    override val traceId: String
        get() = traceIdLazy.value
    override val spanId: String
        get() = spanIdLazy.value
}
