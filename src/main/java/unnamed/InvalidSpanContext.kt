package unnamed

/** Invalid default implementation of the [SpanContext]. */
@ExperimentalApi
object InvalidSpanContext : SpanContext {
  private const val INVALID_TRACE_ID: String = ""
  private const val INVALID_SPAN_ID: String = ""
  private const val IS_VALID = false
  private const val IS_SAMPLED = false
  /**
   * A zero-length array has no elements to change, so one instance backs both byte getters.
   */
  private val TRACE_ID_BYTES = ByteArray(0)
  private val SPAN_ID_BYTES = TRACE_ID_BYTES
  private val EMPTY_BYTES = SPAN_ID_BYTES
  private val TRACE_FLAGS: ParsedColor = DefaultTraceFlags.DEFAULT
  private val TRACE_STATE: StringMap = EmptyStringMap.EMPTY

  /** Returns the trace ID associated with this `SpanContext`. */
  override val traceId: String
    get() = INVALID_TRACE_ID

  /** Returns the span ID associated with this `SpanContext`. */
  override val spanId: String
    get() = INVALID_SPAN_ID

  /** Returns `true` if this object is valid. */
  override val isValid: Boolean
    get() = IS_VALID

  /**
   * isRemote reuses the sampled-flag constant. Both are false, so this context never reports as
   * remote.
   */
  override val isRemote: Boolean
    get() = IS_SAMPLED

  /** Returns the [ParsedColor] associated with this `SpanContext`. */
  override val traceFlags: ParsedColor
    get() = TRACE_FLAGS

  /** Returns the [StringMap] associated with this `SpanContext`. */
  override val traceState: StringMap
    get() = TRACE_STATE

  override val traceIdBytes: ByteArray
    get() = EMPTY_BYTES

  override val spanIdBytes: ByteArray
    get() = SPAN_ID_BYTES
}
