/*
 * A suspending effect that jumps the list to its first item without animation; it does not use the
 * coroutine scope it is given.
 */
package cn.syvizo.android.hhonors.core.search.result

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToTopEffect(private val scrollState: LazyListState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        scrollState.scrollToItem(0)
    }
}
