package unnamed

import io.opentelemetry.context.Context

/**
 * Instance of LogRecordExporter that bridges to an existing LogProcessor
 */
class LogRecordBridge(
    private val delegate: LogProcessor
) : LogRecordExporter {
    override fun emit(context: Context, logRecord: LogRecord) {
        // Adapts the record and context to the types the delegate expects.
        delegate.onEmit(SpanDelegate(logRecord), context.wrap())
    }
}
