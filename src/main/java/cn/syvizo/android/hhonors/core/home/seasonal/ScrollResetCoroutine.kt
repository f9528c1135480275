/*
 * Scrolls the list back to item 1, offset by the app bar width, once the video is ready, then
 * calls onReset after a short delay.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

import unnamed.delay

class ScrollResetCoroutine(
    private val offsetState: MutableIntState,
    private val activity: SeasonalHotelLandingPageActivity,
    private val listState: LazyListState,
    private val onReset: () -> Unit
) {
  suspend fun run() {
    // The offset is set to -1 even when the video isn't ready and the method returns early.
    offsetState.intValue = -1
    if (!activity.videoReady.value) return
    activity.filterBarStuck.value = false
    listState.scrollToItem(1, -activity.appBarWidthPx.intValue)
    // Give the list a frame to settle before notifying
    delay(32L)
    onReset.invoke()
  }
}
