package unnamed

import org.zenmenex.hohoplayer.core.adapter.BaseAdapter
import org.zenmenex.hohoplayer.core.player.listener.OnPlayerEventListener
import org.zenmenex.hohoplayer.support.message.HoHoMessage

/**
 * The part of the how-to-use video that keeps it playing: when the video ends it starts again
 * from the beginning, so the intro loops while the screen is shown.
 */
class VideoBridgeAdapter : BaseAdapter() {
    override fun onPlayerEvent(message: HoHoMessage) {
        if (message.what == OnPlayerEventListener.PLAYER_EVENT_ON_PLAYBACK_COMPLETE) {
            videoView?.rePlay(0)
        }
    }
}
