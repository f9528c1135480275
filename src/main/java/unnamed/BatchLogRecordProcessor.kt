/*
 * Queues each emitted log record for batched export and sends flush and shutdown through the same
 * queue and exporter. One shared ExportGate decides whether logging is enabled and whether onEmit
 * queues anything. The same gate also bounds shutdown with a time limit.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

internal class BatchLogRecordProcessor(
    private val exporter: LogRecordExporter,
    private val maxQueueSize: Int,
    private val scheduleDelayMs: Long,
    private val exportTimeoutMs: Long,
    private val maxExportBatchSize: Int,
    dispatcher: CoroutineDispatcher = AppDispatchers.primaryService
) : LogProcessor {
    private val gate = ExportGate()
    private val queue = ExportQueue<ExportItem>(
        maxQueueSize = maxQueueSize,
        scheduleDelayMs = scheduleDelayMs,
        exportTimeoutMs = exportTimeoutMs,
        maxExportBatchSize = maxExportBatchSize,
        dispatcher = dispatcher,
        export = exporter::export
    )

    override fun enabled(
        context: LogContext,
        instrumentationScopeInfo: InstrumentationScope,
        severityNumber: Severity?,
        eventName: String?
    ): Boolean = !gate.suppressed

    override fun onEmit(log: ReadableLogRecord, context: LogContext) {
        // While the gate is suppressed, records are dropped here, before they take any queue
        // space.
        if (gate.suppressed) return
        queue.add(log)
    }

    override suspend fun forceFlush(): ExportResult = queue.forceFlush()

    /**
     * The queue is shut down before the exporter, so waiting records are still exported, and both
     * steps share one 5000 ms limit.
     */
    override suspend fun shutdown(): ExportResult =
        gate.runWithTimeout(5000L) {
            queue.shutdown()
            // Only the exporter's shutdown result reaches the caller; the outcome of
            // queue.shutdown() is not checked.
            val result = exporter.shutdown()
            result
        }
}
