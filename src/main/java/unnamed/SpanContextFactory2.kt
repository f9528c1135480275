/*
 * Creates span contexts from hex or byte ids, replacing any id that fails validation with a fresh
 * one from the id generator. Byte ids are hex-encoded and take the same path. The context returned
 * by getInvalidSpan is built once, lazily, from generated ids and the default flags and state.
 */
package unnamed

class SpanContextFactory2(
    private val idGenerator: IdGenerator,
    private val traceFlagsFactory: ColorParser = DefaultColorParser(),
    private val traceStateFactory: DefaultProvider2 = DefaultStringMapProvider()
) : SpanContextFactory {

    private val defaultSpanContext: SpanContext by lazy {
        createDefaultSpanContext()
    }

    override fun fromBytes(
        traceIdBytes: ByteArray,
        spanIdBytes: ByteArray,
        traceFlags: ParsedColor,
        traceState: StringMap,
        isRemote: Boolean
    ): SpanContext {
        return fromHex(
            HexCodec.bytesToHex(traceIdBytes),
            HexCodec.bytesToHex(spanIdBytes),
            traceFlags,
            traceState,
            isRemote
        )
    }

    override fun fromHex(
        traceId: String,
        spanId: String,
        traceFlags: ParsedColor,
        traceState: StringMap,
        isRemote: Boolean
    ): SpanContext {
        // These flags are true when the id is valid. The context is marked valid only if both ids
        // were valid, even though invalid ids were replaced: a 31-character trace id fails the
        // length check, gets a generated id, and the context is marked invalid.
        val isTraceIdEmpty = isValidTraceId(traceId)
        val isSpanIdEmpty = isValidSpanId(spanId)
        return SpanContextImpl(
            if (isTraceIdEmpty) HexCodec.hexToBytes(traceId) else idGenerator.generateTraceId(),
            if (isSpanIdEmpty) HexCodec.hexToBytes(spanId) else idGenerator.generateSpanId(),
            traceFlags,
            isTraceIdEmpty && isSpanIdEmpty,
            isRemote,
            traceState
        )
    }

    fun isValidSpanId(spanId: String): Boolean {
        // Requires exactly 16 hex characters and rejects the one excluded value.
        return if (spanId.length != 16) {
            false
        } else {
            HexStrings.isHex(spanId) && spanId != "0000000000000000"
        }
    }

    fun isValidTraceId(traceId: String): Boolean {
        return if (traceId.length != 32) {
            false
        } else {
            HexStrings.isHex(traceId) && traceId != "00000000000000000000000000000000"
        }
    }

    override fun getInvalidSpan(): SpanContext {
        return defaultSpanContext
    }

    /**
     * Uses generated ids with the validity and remote flags false, so this context has real ids
     * yet reports itself invalid.
     */
    private fun createDefaultSpanContext(): SpanContext {
        return SpanContextImpl(
            idGenerator.generateTraceId(),
            idGenerator.generateSpanId(),
            traceFlagsFactory.getDefault(),
            false,
            false,
            traceStateFactory.getDefault()
        )
    }
}
