/*
 * Reads a tg8's span context and attributes once, at construction, and exposes the converted
 * values as u6f.
 */
package unnamed

internal class SpanDataSnapshot(impl: tg8) : u6f {
    override val spanContext: x4f = SpanContextData(impl.spanContext)
    override val attributes = mapAttributes(impl.attributes)
}
