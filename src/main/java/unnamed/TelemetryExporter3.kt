/*
 * Converts each telemetry item to its serializable form and sends the batch to a delegate sink,
 * mapping each delegate result to an ExportResult. A gate guards export, and shutdown runs the
 * delegate's shutdown through that gate.
 */
package unnamed

public class TelemetryExporter(private val delegate: TelemetrySink) : x5f {
    private val gate = ExportGate()

    override suspend fun export(telemetry: List<k5f>): ExportResult {
        // While the gate is blocked, the batch fails without reaching the delegate.
        if (gate.isExportingBlocked) return ExportResult.Failure

        val wireTelemetry = telemetry.map { it.asSerializable }
        val wcResult = delegate.export(wireTelemetry)

        return ResultFactory.from(wcResult)
    }

    override suspend fun forceFlush(): ExportResult {
        val wcResult = delegate.flush()

        return ResultFactory.from(wcResult)
    }

    override suspend fun shutdown(): ExportResult {
        return gate.awaitAndBlock {
            val result = delegate.shutdown()
            ResultFactory.from(result)
        }
    }
}
