/*
 * Implements RuntimeContext as a single shared object whose members each return one fixed
 * instance, so all callers get the same providers, clock and factories.
 */
package unnamed

@ExperimentalApi
object NoopOpenTelemetry : RuntimeContext {

    override val tracerProvider: TracerProvider = EmptyTracerProvider

    override val loggerProvider: LoggerProvider2 = NoopLoggerProvider

    override val clock: Clock = NoopClock

    override val spanContext: SpanContextFactory = NoopSpanContextFactory

    override val traceFlags: ColorParser = NoopTraceFlags

    override val traceState: DefaultProvider2 = DefaultProvider

    override val context: TraceContextProvider = NoopTracerProvider

    override val span: SpanProvider = NoopSpanFactory

    override val propagators: IdGenerator = NoopIdGenerator

    /**
     * Returns the same NoopCurrentTimeProvider on every call rather than building a new one.
     */
    override fun getCurrentTimeProvider(): CurrentTimeProvider = NoopCurrentTimeProvider
}
