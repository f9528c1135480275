/*
 * A SpanData that can hand back another SpanData through unwrap.
 */
package unnamed

@ExperimentalApi
interface Unwrappable : SpanData {
    fun unwrap(): SpanData
}
