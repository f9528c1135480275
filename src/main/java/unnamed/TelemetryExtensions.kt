package unnamed

/**
 * Returns a logger for [instrumentationScopeName] from the logger provider of this context.
 */
@ExperimentalApi
@TelemetryApi
public inline fun TracingContext.loggerOf(
    instrumentationScopeName: String,
): ScopedLogger = loggerProvider.loggerOf(instrumentationScopeName)

/**
 * Returns a tracer for [instrumentationScopeName] from the tracer provider of this context.
 */
@ExperimentalApi
@TelemetryApi
public inline fun TracingContext.tracerOf(
    instrumentationScopeName: String,
): ScopedTracer = tracerProvider.tracerOf(instrumentationScopeName)
