package unnamed

import org.zenmenex.hohoplayer.core.adapter.BaseAdapter
import org.zenmenex.hohoplayer.core.player.listener.OnPlayerEventListener
import org.zenmenex.hohoplayer.support.message.HoHoMessage

/**
 * The part of an intro video (the digital key's how-to-use, points and money) that keeps it playing: when
 * the video ends it starts again from [replayFrom] ms, the beginning by default, so it loops while the screen is shown.
 */
class VideoBridgeAdapter(private val replayFrom: Int = 0) : BaseAdapter() {
    override fun onPlayerEvent(message: HoHoMessage) {
        if (message.what == OnPlayerEventListener.PLAYER_EVENT_ON_PLAYBACK_COMPLETE) {
            videoView?.rePlay(replayFrom)
        }
    }
}
