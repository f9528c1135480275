/*
 * Both functions pass the same tracer, category, name and flow ids on: createSyncEvent builds a
 * SyncTraceEvent, createAsyncEvent a FlowTraceEvent.
 */
package unnamed

internal fun createSyncEvent(tracer: Tracer, category: String, name: String, flowIds: List<Long>): TraceEvent {
    return SyncTraceEvent(tracer, category, name, flowIds)
}

internal fun createAsyncEvent(tracer: Tracer, category: String, name: String, flowIds: List<Long>): TraceEvent {
    return FlowTraceEvent(tracer, category, name, flowIds)
}
