/*
 * Adapts a LogRecordExporter into a LogProcessor by wrapping it in an ExportLogProcessor.
 */
package unnamed

internal fun LogRecordExporter.toExporter(): LogProcessor {
    return ExportLogProcessor(this)
}
