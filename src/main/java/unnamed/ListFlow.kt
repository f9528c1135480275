package unnamed

import kotlin.SubclassOptInRequired
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi as OptInMarker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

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
