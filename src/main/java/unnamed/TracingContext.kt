/*
 * Read-only interface that exposes seven tracing-related providers and factories as properties and
 * declares no methods.
 */
package unnamed

@ExperimentalApi
public interface TracingContext {

    public val spanContext: SpanContextFactory
    public val span: SpanProvider
    public val tracerProvider: TracerProvider
    public val loggerProvider: LoggerProvider2
    public val traceState: DefaultProvider2
    public val traceFlags: ColorParser
    public val context: TraceContextProvider

}
