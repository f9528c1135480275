package unnamed

/**
 * Creates a SimpleLogProcessor for [exporter].
 * @param exporter The exporter to use for exporting logs
 * @return A SimpleLogProcessor instance
 */
@ExperimentalApi
public fun LoggingApi.simpleProcessor(exporter: LogExporter): LogProcessor = SimpleLogProcessor(exporter, CoroutineScopeFactory.create(createJob() + ServiceHolder.getPrimaryService()))

/**
 * Creates a BatchLogRecordProcessor with customized settings.
 * @param exporter The exporter to use for exporting logs
 * @param maxQueueSize Maximum size of the queue. Default is 2048.
 * @param scheduleDelayMs Delay between export attempts in milliseconds. Default is 1000ms.
 * @param exportTimeoutMs Timeout for exports in milliseconds. Default is 30000ms.
 * @param maxExportBatchSize Maximum batch size for exports. Default is 512.
 * @param dispatcher The dispatcher handed to the processor
 * @return A LogProcessor instance
 */
@ExperimentalApi
public fun LoggingApi.batchProcessor(
    exporter: LogExporter,
    maxQueueSize: Int = 2048,
    scheduleDelayMs: Long = 1000,
    exportTimeoutMs: Long = 30000,
    maxExportBatchSize: Int = 512,
    dispatcher: WorkDispatcher = ServiceHolder.getPrimaryService()
): LogProcessor = BatchLogRecordProcessor(exporter, maxQueueSize, scheduleDelayMs, exportTimeoutMs, maxExportBatchSize, dispatcher)

/**
 * Creates a LogExporter that passes its output to [logger].
 * @param logger Function to log messages, defaults to println
 * @return A CallbackLogExporter instance
 */
@ExperimentalApi
public fun LoggingApi.loggingExporter(logger: (String) -> Unit = ::println): LogExporter = CallbackLogExporter(logger)

/**
 * Creates a CompositeLogExporter that combines the given exporters.
 * @param exporters The exporters to combine
 * @return A CompositeLogExporter instance
 */
@ExperimentalApi
public fun LoggingApi.multiExporter(vararg exporters: LogExporter): LogExporter {
    // An empty vararg is reported through logError before the composite is built.
    if (exporters.isEmpty()) {
        logError("At least one exporter must be provided")
    }
    // toList() copies the vararg array, so later changes to a spread array never reach the
    // composite; its errors go to NoOpErrorHandler.
    return CompositeLogExporter(exporters.toList(), NoOpErrorHandler)
}

/**
 * Creates a CompositeLogProcessor that combines the given processors.
 * @param processors The processors to combine
 * @return A CompositeLogProcessor instance
 */
@ExperimentalApi
public fun LoggingApi.multiProcessor(vararg processors: LogProcessor): LogProcessor {
    // An empty vararg is reported through logError before the composite is built.
    if (processors.isEmpty()) {
        logError("At least one processor must be provided")
    }
    // toList() copies the vararg array, so later changes to a spread array never reach the
    // composite; its errors go to NoOpErrorHandler.
    return CompositeLogProcessor(processors.toList(), NoOpErrorHandler)
}
