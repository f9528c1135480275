/*
 * Exports telemetry by mapping each item to span data and submitting it to the executor, skipping
 * the export once the gate is closed; flush and shutdown await the executor's futures.
 */
package unnamed

class TelemetryExporter(
    private val exporter: ManagedExecutor,
) : SpanExporter {
    private val shutdownFlag = ExportGate(0)

    override suspend fun export(telemetry: List<TelemetryItem>): ExportResult =
        if (shutdownFlag.isClosed) {
            ExportResult.Skipped
        } else {
            exporter.submit(telemetry.map { SpanMapper.toSpanData(it) })
                .fromFuture()
        }

    override suspend fun forceFlush(): ExportResult =
        exporter.flush().fromFuture()

    override suspend fun shutdown(): ExportResult =
        shutdownFlag.runExclusive {
            exporter.shutdown().fromFuture()
        }
}
