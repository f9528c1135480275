/*
 * Detaches the video lifecycle observer from the activity's lifecycle when the owning effect is
 * disposed.
 */
package cn.syvizo.android.hhonors.core.home.seasonal

import androidx.compose.runtime.DisposableEffectResult

class ObserverDisposable(
    private val activity: SeasonalHotelLandingPageActivity,
    private val observer: VideoLifecycleObserver
) : DisposableEffectResult {
  override fun dispose() {
    activity.lifecycle.removeObserver(observer)
  }
}
