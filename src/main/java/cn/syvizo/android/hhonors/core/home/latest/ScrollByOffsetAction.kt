/*
 * Scrolls the lazy list by a fixed pixel offset, suspending until done; negative offsets scroll
 * backward.
 */
package cn.syvizo.android.hhonors.core.home.latest

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState

class ScrollByOffsetAction(
    private val state: LazyListState,
    private val offset: Float
) {
    suspend fun run() {
        state.scrollBy(offset)
    }
}
