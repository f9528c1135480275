/*
 * Describes a span's identity: its trace and span ids as strings and as bytes, its flags and trace
 * state, whether it came from a remote process, and whether it is valid.
 */
package unnamed

@ExperimentalApi
@Final
interface SpanContext {
  @Final
  val traceId: String

  @Final
  val traceIdBytes: ByteArray

  @Final
  val spanId: String

  @Final
  val spanIdBytes: ByteArray

  @Final
  val isRemote: Boolean

  @Final
  val traceFlags: ParsedColor

  @Final
  val traceState: StringMap

  @Final
  val isValid: Boolean
}
