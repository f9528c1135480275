/*
 * Runs emitRef against a kotlinx SafeCollector built on the current coroutine context and releases
 * its intercepted continuation even on failure. It then repeats this for a wrapped
 * SafeFlowCollector, while emit forwards straight to the wrapped collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

public class SafeFlowCollector<T>(
    private val collector: FlowCollector<T>,
    private val emitRef: suspend FlowCollector<T>.() -> Unit
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(value)
    }

    public suspend fun collectSafely() {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            emitRef(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }

        if (collector is SafeFlowCollector) {
            collector.collectSafely()
        }
    }
}
