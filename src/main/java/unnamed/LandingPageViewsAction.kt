/*
 * Wraps SeasonalHotelLandingPageActivity.bindVideoAndCover as a (PlaybackState) -> Unit callback.
 * On each call it forwards the captured activity reference, image views and video view together
 * with the new playback state.
 */
package unnamed

import android.widget.ImageView
import cn.syvizo.android.hhonors.core.home.seasonal.SeasonalHotelLandingPageActivity
import kotlin.jvm.internal.Ref
import org.zenmenex.hohoplayer.widget.videoview.VideoView

class LandingPageViewsAction(
    private val activityRef: Ref.ObjectRef<*>,
    private val coverImage: ImageView,
    private val imageViewForVideoLaunch: ImageView,
    private val videoView: VideoView
) : (PlaybackState) -> Unit {

    override fun invoke(it: PlaybackState) {
        SeasonalHotelLandingPageActivity.bindVideoAndCover(activityRef, coverImage, imageViewForVideoLaunch, videoView, it)
    }
}
