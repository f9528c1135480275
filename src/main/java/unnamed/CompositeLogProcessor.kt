/*
 * Fans each log record out to a list of processors, guarding them with a read-write lock from a
 * shared holder. Flush and shutdown go to the supplied telemetry closeable, which by default wraps
 * the same processors and error handler.
 */
package unnamed

import kotlin.concurrent.withLock
import kotlin.concurrent.write

internal class CompositeLogProcessor(
  private val processors: List<LogProcessor>,
  private val sdkErrorHandler: SdkErrorHandler,
  private val telemetryCloseable: TelemetryFlushShutdown = DefaultTelemetryFlush(processors, sdkErrorHandler),
) :
  LogProcessor,
  TelemetryFlushShutdown by telemetryCloseable {

  private val lockHolder = DefaultInstance()

  override fun enabled(
    context: Context,
    instrumentationScopeInfo: InstrumentationScopeInfo,
    severityNumber: Severity?,
    eventName: String?
  ): Boolean {
    // Stops at the first processor that reports enabled, so later processors are not asked. An
    // empty list yields false.
    lockHolder.lock.readLock().withLock {
      if (processors.isNotEmpty()) {
        for (logProcessor in processors) {
          if (logProcessor.enabled(context, instrumentationScopeInfo, severityNumber, eventName)) {
            return true
          }
        }
      }
      return false
    }
  }

  override fun onEmit(
    log: ReadableLogRecord,
    context: Context
  ) {
    // Taking the write lock keeps emits from overlapping each other or any enabled check. Each
    // processor's call is reported to exportAll as a success.
    lockHolder.lock.write {
      exportAll(processors, sdkErrorHandler) {
        it.onEmit(log, context)
        OperationResultCode.Success
      }
    }
  }
}
