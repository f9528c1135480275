/*
 * A TraceEvent that also acts as a StateHolder2 with Unit as its saved state, so
 * restoreThreadContext has nothing to put back.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class FlowTraceEvent(
    override val tracer: Tracer,
    override var category: String,
    override var name: String,
    override val flowIds: List<Long>
) : TraceEvent(tracer, category, name, flowIds), StateHolder2<Unit> {

    // The thread context is left unchanged
    override fun updateThreadContext(context: CoroutineContext) {}

    override fun restoreThreadContext(context: CoroutineContext, oldState: Unit) {}
}
