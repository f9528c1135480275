package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** Where a lazy list is scrolled: [isAtEnd] is true while its last item is in view. */
@Stable
class ScrollInfo(private val atEnd: State<Boolean>) {
    val isAtEnd: Boolean
        get() = atEnd.value
}

@Composable
fun rememberScrollInfo(listState: LazyListState): ScrollInfo {
    val atEnd = remember(listState) {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val last = layoutInfo.visibleItemsInfo.lastOrNull()
            last != null && last.index >= layoutInfo.totalItemsCount - 1
        }
    }
    return remember(atEnd) { ScrollInfo(atEnd) }
}
