/*
 * Assembles a TelemetryApi from a TelemetrySdk by creating fresh instrumentation objects and a
 * ticker-backed clock. It wires these together with the SDK's own tracer and logger providers.
 */
package unnamed

@ExperimentalTelemetryApi
fun TelemetrySdk.create(): TelemetryApi {
    val tracerProvider: LocalTracerProvider = LocalTracerProvider()
    val directInstrumentation: DirectInstrumentation = DirectInstrumentation()
    val httpInstrumentation: HttpInstrumentation = HttpInstrumentation()
    val grpcInstrumentation: GrpcInstrumentation = GrpcInstrumentation()
    val webviewInstrumentation: WebviewInstrumentation = WebviewInstrumentation()
    // The resolver receives the gRPC instrumentation instance, shared with the one passed to
    // TelemetryApiImpl.
    val webViewResolver: WebViewResolver = WebViewResolver(grpcInstrumentation)
    val ticker: TickerClock = TickerClock(SystemTicker.INSTANCE)
    // Wraps the receiver's own tracer provider, not the local one above
    val reporterTracer: ReporterTracer = ReporterTracer(this.tracerProvider, ticker, TracerConfig())

    // tracerProvider here is the local LocalTracerProvider, which shadows the receiver's property,
    // while loggerProvider comes from the receiver.
    return TelemetryApiImpl(
        reporterTracer,
        LoggerAdapter(loggerProvider),
        ticker,
        grpcInstrumentation,
        directInstrumentation,
        httpInstrumentation,
        webviewInstrumentation,
        webViewResolver,
        tracerProvider,
        TelemetryDefaults,
    )
}
