package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A screen's state as a flow that always holds its latest value. */
typealias SearchHotelStateFlow<T> = StateFlow<T>

/** Makes state flows that start at a given value. */
object StateFlowFactory {
    @JvmStatic
    fun <T> create(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}
