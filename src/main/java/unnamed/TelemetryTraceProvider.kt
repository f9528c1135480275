/*
 * Converts span contexts between two tracing representations. Raw byte IDs are hex-encoded and
 * wrapped through TraceContexts, and the current TraceContexts context is hex-decoded back into a
 * SpanContextImpl.
 */
package unnamed

class TelemetryTraceProvider : SpanContextFactory {
  /**
   * The value is computed on first access and then stays fixed, so later changes to the current
   * trace context are not reflected.
   */
  override val spanContext: SpanContext by lazy { currentSpanContext() }

  override fun createSpanContext(traceIdBytes: ByteArray, spanIdBytes: ByteArray, traceFlags: ParsedColor, traceState: StringMap, isRemote: Boolean): SpanContext {
    return createFromHexIds(HexCodec.encode(traceIdBytes), HexCodec.encode(spanIdBytes), traceFlags, traceState, isRemote)
  }

  override fun createFromHexIds(traceId: String, spanId: String, traceFlags: ParsedColor, traceState: StringMap, isRemote: Boolean): SpanContext {
    // The two branches differ only in the isRemote argument, and each marks the created context as
    // not valid.
    return SpanContextData(
            if (isRemote) TraceContexts.create(traceId, spanId, TraceFlagsConverter.convert(traceFlags), TraceStateConverter.convert(traceState), isRemote = true, isValid = false) else TraceContexts.create(traceId, spanId, TraceFlagsConverter.convert(traceFlags), TraceStateConverter.convert(traceState), isRemote = false, isValid = false)
    )
  }

  companion object {
    /** Returns the current [SpanContext]. */
    fun currentSpanContext(): SpanContextImpl {
      val telemetryContext = TraceContexts.current
      return SpanContextImpl(
          HexCodec.decode(telemetryContext.traceId),
          HexCodec.decode(telemetryContext.spanId),
          ColorValue(java.util.Objects.requireNonNull(telemetryContext.traceFlags)),
          telemetryContext.isValid,
          telemetryContext.isRemote,
          ProviderFactory(java.util.Objects.requireNonNull(telemetryContext.traceState))
      )
    }
  }
}
