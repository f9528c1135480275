package unnamed

/**
 * A flow that exposes a current value: the view models hand out kotlinx.coroutines' StateFlow
 * (asStateFlow()), so this is that type.
 */
typealias ValueProvider2<T> = kotlinx.coroutines.flow.StateFlow<T>
