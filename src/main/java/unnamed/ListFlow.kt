package unnamed

import kotlin.SubclassOptInRequired

/**
 * A [Flow] that also exposes a list of items.
 */
@SubclassOptInRequired(OptInMarker::class)
public interface ListFlow<out T> : Flow<T> {
    /**
     * A read-only List keeps the interface covariant in T.
     */
    val items: List<T>

    override suspend fun collect(collector: FlowCollector<T>)
}
