/*
 * Turns Logger3 calls into log records built through the wrapped Logger. emit passes its arguments
 * on to emitLog, which starts a fresh record builder, copies over each argument that is not null,
 * and finally calls emit on that builder. Context values are wrapped together with the
 * ContextKeyRepository given at construction, which defaults to ContextKeyRepository.create().
 * enabled performs no check.
 */
package unnamed

import java.util.concurrent.TimeUnit

/**
 * A [Logger3] that builds each log record through [impl], resolving contexts with [contextKeyRepository].
 */
@ExperimentalApi
class ContextLogger
internal constructor(
    private val impl: Logger,
    private val contextKeyRepository: ContextKeyRepository = ContextKeyRepository.create(),
) : Logger3 {
    fun emitLog(
        eventName: String?,
        body: Any?,
        timestamp: Long?,
        observedTimestamp: Long?,
        context: Context2?,
        severityNumber: LogSeverityNumber?,
        severityText: String?,
        exception: Throwable?,
        attributes: AttributeMutator?,
    ) {
        // Each call gets its own builder, so nothing carries over between records; a null argument
        // leaves that field unset.
        with(impl.logRecordBuilder()) {
            body?.toString()?.let { setBody(it) }
            eventName?.let { setEventName(it) }
            // Both timestamps are taken as nanoseconds.
            timestamp?.let { setTimestamp(it, TimeUnit.NANOSECONDS) }
            observedTimestamp?.let { setObservedTimestamp(it, TimeUnit.NANOSECONDS) }
            context?.let { setContext(ContextAttribute(it, contextKeyRepository)) }
            severityNumber?.let { setSeverity(it.toSeverityNumber()) }
            severityText?.let { setSeverityText(it) }
            val container = AttributesBuilderWrapper()
            // Exception attributes go in first, then the caller's block runs on the same
            // container.
            exception?.let { container.addExceptionAttributes(it) }
            attributes?.invoke(container)
            // Attributes are only set when an exception or attribute block was supplied
            if (exception != null || attributes != null) {
                setAllAttributes(container.attributesBuilder.build())
            }
            emit()
        }
    }

    override fun emit(
        body: Any?,
        eventName: String?,
        timestamp: Long?,
        observedTimestamp: Long?,
        context: Context2?,
        severityNumber: LogSeverityNumber?,
        severityText: String?,
        exception: Throwable?,
        attributes: AttributeMutator?
    ) {
        // emitLog takes eventName before body, the reverse of this method's parameter order.
        emitLog(eventName ,body , timestamp , observedTimestamp, context, severityNumber , severityText, exception , attributes)

    }

    override fun enabled(
        context: Context2?,
        severityNumber: LogSeverityNumber?,
        eventName: String?
    ): Boolean {
        // Returns true for every context, severity and event name.
        return true
    }
}
