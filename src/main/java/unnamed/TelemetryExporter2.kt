/*
 * Exporter contract: suspends while sending a batch of span data and reports the outcome as an
 * ExportResult.
 */
package unnamed

@ExperimentalApi
interface TelemetryExporter2 : TelemetryFlushShutdown {
  suspend fun export(telemetry: List<SpanData>): ExportResult
}
