package unnamed

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer

/** Builds the player that a key-visual video page plays through. */
object PlayerHolderHelper {

    /**
     * A new player with [url] set as its only item and already preparing; it starts when play() is
     * called. The caller owns it and must release it.
     */
    fun getPlayerHolder(url: String, context: Context): ExoPlayer =
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
        }
}
