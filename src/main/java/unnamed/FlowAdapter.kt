package unnamed

import kotlin.coroutines.coroutineContext

/**
 * Wraps an upstream [Flow] and checks the collecting coroutine's context before each value is
 * passed on to the collector.
 */
class FlowAdapter<T>(private val upstream: Flow<T>) : SuspendFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(CollectorAdapter(collector))
    }

    /**
     * Forwards each value to [collector] after checking the current coroutine context.
     */
    private class CollectorAdapter<T>(
        private val collector: FlowCollector<T>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Checked before every value. If checkContext throws, the value never reaches the
            // collector and upstream collection stops.
            checkContext(coroutineContext)
            collector.emit(value)
        }
    }
}
