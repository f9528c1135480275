package unnamed

/**
 * Hands out loggers for the telemetry SDK, one cached SdkLogger per instrumentation scope. Every
 * SdkLogger shares this provider's clock, the configured processor and loggingSwitch. getLogger
 * checks the gate first, then builds a scope and reuses or creates its logger. Flush and shutdown
 * go to the processor group with a 5000 ms limit, and shutdown also passes through the shared
 * gate.
 */
internal class LoggerProvider(
    private val clock: Clock,
    loggingConfig: LoggerConfig,
    contextFactory: TraceContextProvider,
    spanContextFactory: SpanContextFactory,
    spanFactory: SpanProvider,
) : LoggerProvider2, TelemetryFlushShutdown {

    private val loggingSwitch = ExportGate(0)

    private val spanProcessor: TelemetryFlushShutdown =
        ProcessorGroup(listOfNotNull(loggingConfig.processor))

    private val noopLogger: Logger3 = NoopTelemetry.create().loggerProvider.getLogger("")

    /**
     * Built on the first getLogger call that gets past the gate, so a provider that never hands
     * out a real logger never creates the cache.
     */
    private val loggerLazy: Lazy<ResourceCache<Logger3>> = lazy {
        newLoggerLazy(
            this,
            loggingConfig,
            contextFactory,
            spanContextFactory,
            spanFactory,
        )
    }

    private val loggers: ResourceCache<Logger3>
        get() = loggerLazy.value

    companion object {
        private fun newLoggerLazy(
            provider: LoggerProvider,
            loggerConfig: LoggerConfig,
            contextFactory: TraceContextProvider,
            propagator: SpanContextFactory,
            instrumentationScopeProvider: SpanProvider,
        ): ResourceCache<Logger3> = ResourceCache { scope ->
            createLogger(
                provider,
                loggerConfig,
                contextFactory,
                propagator,
                instrumentationScopeProvider,
                scope,
            )
        }

        private fun createLogger(
            provider: LoggerProvider,
            loggerConfig: LoggerConfig,
            contextFactory: TraceContextProvider,
            propagator: SpanContextFactory,
            instrumentationScopeProvider: SpanProvider,
            instrumentationScope: InstrumentationScope,
        ): Logger3 = SdkLogger(
            provider.clock,
            loggerConfig.processor,
            contextFactory,
            propagator,
            instrumentationScopeProvider,
            instrumentationScope,
            loggerConfig.resource,
            loggerConfig.logLimits,
            provider.loggingSwitch,
        )
    }

    override fun getLogger(
        name: String,
        version: String?,
        schemaUrl: String?,
        attributes: ((AttributeScope) -> Unit)?,
    ): Logger3 {
        // When the gate reports isEnabled, every caller gets the same no-op logger and no scope is
        // cached.
        if (loggingSwitch.isEnabled) {
            return noopLogger
        }
        val instrumentationScope =
            loggers.createResource(
                name,
                version,
                schemaUrl,
                attributes,
            )
        // A repeated request for the same scope returns the cached logger rather than a new one.
        return loggers.getOrCreate(instrumentationScope)
    }

    override suspend fun forceFlush(): ExportResult? =
        TimeoutRunner.runWithTimeout(
            5000L,
            spanProcessor::forceFlush,
        )

    override suspend fun shutdown(): ExportResult? =
        loggingSwitch.shutdownWithTimeout(
            5000L,
            spanProcessor::shutdown,
        )
}
