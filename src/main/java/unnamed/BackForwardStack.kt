/*
 * Holds a navigation history as Compose snapshot state: a current entry, the entries behind and
 * ahead of it, and the page state, plus an optional pending navigation.
 */
package unnamed

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Stable
class BackForwardStack<T : LoadState>(
    currentInfo: T,
    backInfo: List<T> = emptyList(),
    forwardInfo: List<T> = emptyList()
) {
    /**
     * Plain property, not snapshot state, so assigning it does not trigger recomposition the way
     * the four delegated fields below do.
     */
    var pendingInfo: PendingNavigation<out LoadState>? = null
    var pageState: NavigationState by mutableStateOf(NavigationState.NavigationStateEmpty)
    var backInfo: List<T> by mutableStateOf(backInfo)
    var forwardInfo: List<T> by mutableStateOf(forwardInfo)
    var currentInfo: T by mutableStateOf(currentInfo)
}
