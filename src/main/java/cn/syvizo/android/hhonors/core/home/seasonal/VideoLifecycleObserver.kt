/*
 * Ties one list item's video player to the activity lifecycle: it pauses the player on pause and
 * tears it down on destroy. Create, start, resume and stop only call the default handlers. It
 * shares the player state and the playback reference with the item's disposable cleanup, which
 * performs the same teardown.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import android.util.Log

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import cn.syvizo.android.hhonors.core.search.hotel.video.SingleVideoPlayer

import kotlin.jvm.internal.Ref

import unnamed.PlaybackState

class VideoLifecycleObserver(
    private val videoState: MutableState<SingleVideoPlayer?>,
    private val listState: LazyListState,
    private val index: Int,
    private val stateRef: Ref.ObjectRef<PlaybackState>
) : DefaultLifecycleObserver {
  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)
  }

  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner)
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
    videoState.value?.pauseOrStop()
    Log.e("bbb",
        "sea暂停: ${listState.firstVisibleItemIndex} ${videoState.value?.hashCode() ?: 0} $index")
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)

  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)

  }

  /**
   * Release comes before nulling the state, so the player is freed while it is still reachable.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    videoState.value?.release()
    videoState.value = null
    stateRef.element = PlaybackState.INIT

    // This log runs after the state is nulled, so the hash it prints is always 0.
    Log.e("bbb",
        "sea销毁: ${listState.firstVisibleItemIndex} ${videoState.value?.hashCode() ?: 0} $index")
  }
}
