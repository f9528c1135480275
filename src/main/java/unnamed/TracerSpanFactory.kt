/*
 * Creates a new SpanBuilderImpl for each requested span name, all bound to the one tracer.
 */
package unnamed

internal class TracerSpanFactory(
    private val tracer: Tracer
) : SpanFactory {

    override fun startSpan(
        spanName: String
    ): SpanBuilder3 {
        return SpanBuilderImpl(
            tracer = tracer,
            spanName = spanName
        )
    }
}
