/*
 * Wraps either a segment or the Closed.closed marker. isClosed tests for the marker, and toSegment
 * fails on it.
 */
package unnamed

import kotlin.jvm.JvmInline

@JvmInline
value class SegmentOrClosed<S : Segment<S>>(val value: Any?) {
  fun toSegment(): S {
    check(value !== Closed.closed) { "Does not contain segment" }
    @Suppress("UNCHECKED_CAST")
    return value as S
  }

  val isClosed: Boolean get() = value === Closed.closed
}
