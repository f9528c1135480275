/*
 * Plays one inline video on a home list item. It shows a cover image and an arrow until playback
 * starts, then swaps them for the VideoView, and shows them again on pause. setup must run first:
 * it registers this object as a lifecycle observer on the fragment or the activity, wires both
 * event handlers, and builds the bridge only when a video URL exists. play starts or resumes the
 * video and pauses every other player in the shared list. requestPlay, onPause and the player
 * listener all go through updatePlaybackState to halt the view.
 */
package cn.syvizo.android.hhonors.core.home

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import cn.syvizo.android.hhonors.core.base.BaseFragment
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import org.zenmenex.hohoplayer.config.PlayerCacher
import org.zenmenex.hohoplayer.core.adapter.bridge.Bridge
import org.zenmenex.hohoplayer.core.player.listener.OnPlayerEventListener
import org.zenmenex.hohoplayer.core.source.DataSource
import org.zenmenex.hohoplayer.support.message.HoHoMessage
import org.zenmenex.hohoplayer.support.network.NetworkUtils
import org.zenmenex.hohoplayer.widget.videoview.VideoView
import org.zenmenex.hohoplayer.widget.videoview.VideoViewAdapterEventHandler
import unnamed.ActivityAdapter
import unnamed.ActivityScreenAdapter
import unnamed.ActivityUtils
import unnamed.CoverControllerAdapter
import unnamed.ImageLoader
import unnamed.setClickListener

class HomeListVideoPlayer(
    val activity: CoreBaseActivity,
    val fragment: BaseFragment?,
    val coverImage: ImageView?,
    val coverArrow: ImageView,
    val videoView: VideoView,
    val hotelId: String,
    val coverUrl: String?,
    val videoUrl: String
) : LifecycleObserver {

    /**
     * Other players on the same screen; play calls onPause on each entry other than this one.
     */
    var players: ArrayList<HomeListVideoPlayer>? = null
    private lateinit var bridge: Bridge
    /**
     * When set, the next resume in play continues from the current position instead of seeking to
     * 0; requestPlay and one view event set it, and play clears it.
     */
    private var needsStart = false
    private var landscape = false
    private var playing = false
    private var paused = false
    private var released = false
    /**
     * Furthest percentage watched; for example, current 5000 and duration 20000 give 25, and the
     * listener only ever raises it.
     */
    var maxProgress = 0
    private var lifecycleOwner: LifecycleOwner? = null
    var onProgressReached: (() -> Unit)? = null
    /**
     * Limits onProgressReached to one call per fresh start; play resets it each time it loads the
     * source again.
     */
    var progressReported = false

    private val playerListener = object : OnPlayerEventListener {
        override fun onPlayerEvent(event: HoHoMessage) {
            when (event.what) {
                -99001, -99015 -> {
                    paused = false
                }
                -99016 -> {
                    paused = true
                    playing = false
                    // Marks the player as stopped, then requestPlay shows the arrow and arms the
                    // next play as a resume, and the cover image comes back.
                    requestPlay()
                    coverImage?.visibility = View.VISIBLE
                }
                -99019 -> {
                    // Keep the furthest progress in percent and notify once the position reaches 10000
                    val current = event.getIntFromExtra("current", 0)
                    val duration = event.getIntFromExtra("duration", 0)
                    // Truncates to a whole percent, and a zero or missing duration gives 0, so an
                    // unknown length never counts as progress.
                    val progress = if (duration > 0) ((current.toDouble() / duration) * 100.0).toInt() else 0
                    if (progress > maxProgress) {
                        maxProgress = progress
                    }
                    if (current >= 10000 && !progressReported) {
                        progressReported = true
                        onProgressReached?.invoke()
                    }
                }
            }
        }
    }

    private val videoEventHandler = object : VideoViewAdapterEventHandler() {
        override fun onHandle(view: VideoView, event: HoHoMessage) {
            super.onHandle(view, event)
            when (event.what) {
                -66001 -> needsStart = true
                -100 -> activity.finish()
                -111 -> videoView.stop()
                -104 -> {
                    // Alternates orientation on each such event; landscape starts false, so the
                    // first request is for landscape.
                    activity.requestedOrientation = if (landscape)
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    else
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    landscape = !landscape
                }
            }
        }

        override fun requestRetry(view: VideoView, event: HoHoMessage) {
            // Retries go through only while this activity is on top, so a screen in the background
            // does not reload.
            if (ActivityUtils.isCurrentTopActivity(activity)) {
                super.requestRetry(view, event)
            }
        }
    }

    /**
     * Shows the arrow and halts the view: pause keeps the position for a later resume, and stop is
     * used when the view is not in a playback state.
     */
    private fun updatePlaybackState() {
        coverArrow.visibility = View.VISIBLE
        // State 6: playback already finished, nothing to pause or stop
        if (videoView.state == 6) return
        if (videoView.isInPlaybackState) {
            videoView.pause()
        } else {
            videoView.stop()
        }
    }

    fun release() {
        released = true
        lifecycleOwner?.lifecycle?.removeObserver(this)
        videoView.stop()
    }

    fun initBridge() {
        bridge = Bridge()
        bridge.addAdapter(ActivityAdapter(activity))

        val coverAdapter = CoverControllerAdapter(activity)
        coverAdapter.showLoading = false
        coverAdapter.fastForwardEnable = false
        coverAdapter.fastBackwardEnable = false
        coverAdapter.titleBarShow = false
        coverAdapter.onCoverClick = { toggleCoverPlayback(this) }
        bridge.addAdapter(coverAdapter)
        bridge.addAdapter(ActivityScreenAdapter(activity, true))

        videoView.setBridge(bridge)
    }

    fun requestPlay() {
        if (videoUrl.isEmpty()) return
        needsStart = true
        updatePlaybackState()
    }

    fun setup() {
        // Removes any earlier registration first, so a repeated setup does not add the observer
        // twice.
        lifecycleOwner?.lifecycle?.removeObserver(this)

        if (fragment != null) {
            lifecycleOwner = fragment
            fragment.lifecycle.addObserver(this)
        } else {
            lifecycleOwner = activity
            activity.lifecycle.addObserver(this)
        }

        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        videoView.setVideoViewEventHandler(videoEventHandler)
        videoView.setOnPlayerEventListener(playerListener)
        videoView.setRenderType(0, false)

        // With no video URL only the cover is shown, its click does nothing, and initBridge is
        // skipped, so the view gets no bridge.
        if (videoUrl.isEmpty()) {
            coverImage?.let {
                it.visibility = View.VISIBLE
                if (!coverUrl.isNullOrEmpty()) {
                    ImageLoader.loadImage(activity, coverUrl, coverImage)
                }
                it.setClickListener(Companion::onEmptyClick)
            }
            coverArrow.visibility = View.GONE
            videoView.visibility = View.GONE
            return
        }

        coverImage?.let {
            it.visibility = View.VISIBLE
            if (!coverUrl.isNullOrEmpty()) {
                ImageLoader.loadImage(activity, coverUrl, coverImage)
            }
            it.setClickListener { play(true) }
        }
        coverArrow.visibility = View.VISIBLE
        videoView.visibility = View.VISIBLE
        initBridge()
    }

    fun destroy() {
        released = true
        videoView.stopPlayback()
    }

    fun play(forceStart: Boolean = false) {
        // Only a forced start gets past this check
        if (released || !playing && !forceStart || !forceStart || videoView.state == 6 && !forceStart) return
        players?.forEach { player ->
            if (player != this) {
                player.onPause()
            }
        }
        coverImage?.visibility = View.GONE
        coverArrow.visibility = View.GONE
        // Loads the source from scratch when nothing has started yet or the view has left its
        // playback state; otherwise it resumes the one already loaded.
        if (!playing || !videoView.isInPlaybackState) {
            progressReported = false
            // The view plays the cache proxy URL, and the original URL is kept as the source
            // title.
            val proxyUrl = PlayerCacher.getProxyUrl(videoUrl)
            val dataSource = DataSource(proxyUrl)
            dataSource.title = videoUrl
            videoView.dataSource = dataSource
            videoView.start()
            playing = true
        } else {
            // A plain resume restarts from 0 unless requestPlay or the view event set needsStart.
            if (!needsStart) {
                videoView.seekTo(0)
            }
            videoView.resume()
        }
        needsStart = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        if (videoUrl.isEmpty()) return
        coverImage?.visibility = View.VISIBLE
        updatePlaybackState()
    }

    companion object {

        fun isNetworkConnected(context: Activity): Boolean {
            return NetworkUtils.getNetworkState(context) != 1
        }

        private fun toggleCoverPlayback(player: HomeListVideoPlayer) {
            // A hidden arrow means the video is showing, so a tap halts it through requestPlay; a
            // visible arrow means it is halted, so a tap forces play.
            if (player.coverArrow.visibility == View.GONE) {
                player.requestPlay()
            } else {
                player.play(true)
            }
        }

        private fun onEmptyClick(view: View) {
        }
    }
}
