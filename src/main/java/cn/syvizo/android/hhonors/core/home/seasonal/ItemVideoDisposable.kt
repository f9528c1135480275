/*
 * Cleanup run when a list item's disposable effect ends: it releases the item's video player,
 * clears the shared player state and resets the playback reference to INIT, the same teardown the
 * lifecycle observer does on destroy.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import cn.syvizo.android.hhonors.core.search.hotel.video.SingleVideoPlayer

import kotlin.jvm.internal.Ref

import unnamed.PlaybackState

class ItemVideoDisposable(
    private val listState: LazyListState,
    private val videoState: MutableState<SingleVideoPlayer?>,
    private val index: Int,
    private val stateRef: Ref.ObjectRef<PlaybackState>
) : DisposableEffectResult {
  override fun dispose() {
    Log.e("bbb",
        "sea item 销毁: ${listState.firstVisibleItemIndex} ${videoState.value?.hashCode() ?: 0} $index")
    videoState.value?.release()
    // Nulling after release makes the later `?.` calls on this state do nothing instead of
    // reaching a released player.
    videoState.value = null
    stateRef.element = PlaybackState.INIT
  }
}
