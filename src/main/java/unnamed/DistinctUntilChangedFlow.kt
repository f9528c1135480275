package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only values whose key is not equivalent to the key of the last emitted value.
 */
private class DistinctUntilChangedFlow<T>(
    private val upstream: Flow<T>,
    @JvmField val keySelector: (T) -> Any?,
    @JvmField val areEquivalent: (Any?, Any?) -> Boolean,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // The NULL sentinel means nothing has been emitted yet, so the first value always passes,
        // even with a null key.
        var previousKey: Any? = NULL
        upstream.collect { value ->
            val key = keySelector(value)
            if (previousKey === NULL || !areEquivalent(previousKey, key)) {
                // The key changes only on emission. Skipped values never replace it.
                previousKey = key
                collector.emit(value)
            }
        }
    }
}
