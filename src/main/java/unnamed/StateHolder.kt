package unnamed

import androidx.compose.runtime.MutableState

/** Observable value holder that Compose recomposes on; the runtime's MutableState. */
typealias StateHolder<T> = MutableState<T>
