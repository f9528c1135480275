/*
 * Decides, each time it runs, whether one list item's video plays or pauses, and logs the choice
 * with the list's first visible index.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import cn.syvizo.android.hhonors.core.search.hotel.video.SingleVideoPlayer

import org.zenmenex.hohoplayer.support.network.NetworkUtils

class ItemVisibilityCoroutine(
    private val itemIndex: Int,
    private val currentIndex: Int,
    private val activity: SeasonalHotelLandingPageActivity,
    private val videoState: MutableState<SingleVideoPlayer?>,
    private val listState: LazyListState
) {
  suspend fun run() {
    // Plays only when this item is the current one and either the user has started playback before
    // or the network state reads 1; for example itemIndex 3 with currentIndex 3 can play, while
    // currentIndex 4 always pauses.
    if (itemIndex == currentIndex
        && (SingleVideoPlayer.isUserStarted
            || NetworkUtils.getNetworkState(activity) == 1)) {
      videoState.value?.play(true)
      Log.e("bbb",
          "sea: 开始播放 list第一个完全显示的${listState.firstVisibleItemIndex} ${videoState.value?.hashCode()
              ?: 0} 当前 item ${currentIndex}")
    } else {
      videoState.value?.pauseOrStop()
      Log.e("bbb",
          "sea: 没开始 list第一个完全显示的${listState.firstVisibleItemIndex} ${videoState.value?.hashCode()
              ?: 0} 当前 item ${currentIndex}")
    }
  }
}
