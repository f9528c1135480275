/*
 * Wraps one VideoView so a hotel video can sit behind a cover image and later play inline, with
 * some state kept static across all instances. The companion methods show the cover (bindCover),
 * swap it for the video view and hand out a player (attachPlayer), then a setup method installs a
 * Bridge of adapters before play() starts or resumes playback. Events from the view and the player
 * update the shared flags (isPlaying, savedPosition, isSoundEnabled), which the next player reads.
 * Call order matters: listeners are bound in attachPlayer, a setup method provides the bridge, and
 * the first play() must be forced because prepared starts false.
 */
package cn.syvizo.android.hhonors.core.search.hotel.video

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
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
import unnamed.ControllerCoverAdapter
import unnamed.dpToPx
import unnamed.setClickListener

class SingleVideoPlayer(
    val activity: Activity,
    val baseVideoView: VideoView,
    val coverUrl: String?,
    val url: String,
    val trackingKey: String,
) {
    companion object {
        /**
         * Companion fields are static, so every player and screen reads and writes the same
         * position, sound and playing flags.
         */
        var savedPosition = 0

        var isUserStarted = false

        var isSoundEnabled = true

        var isPlaying = false

        // 查找url是否播放过播放过为true
        var playedRecords = HashMap<String, HashMap<String, Boolean>>()

        fun onCoverClicked(cb: () -> Unit, view: View) {
            // Marks the start as user-driven only while nothing is playing, which lets canAutoPlay
            // pass later regardless of network state.
            if (!isPlaying) isUserStarted = true
            cb()
        }

        /**
         * True only when nothing is playing and either the user has started a video or
         * NetworkUtils reports network state 1.
         */
        fun canAutoPlay(context: Activity): Boolean = !isPlaying && (isUserStarted || NetworkUtils.getNetworkState(context) == 1)

        /**
         * 移除播放记录
         */
        fun removePlayedRecord(keyName: String) {
            playedRecords.remove(keyName)
        }

        // 重置内部变量
        fun resetState(formDetailCreate: Boolean = false) {
            // The sound setting is reset only for this caller; other resets keep the user's mute
            // choice in isSoundEnabled.
            if (formDetailCreate) {
                isSoundEnabled = true
            }
            isUserStarted = false
            isPlaying = false
            savedPosition = 0
        }

        fun bindCover(
            coverUrl: String,
            coverImage: ImageView,
            coverPlayImage: ImageView,
            videoView: VideoView,
            radius: Boolean,
            cb: () -> Unit,
        ) {
            // An empty URL skips the image load, but the cover and play icon are still shown and
            // the click still wired.
            if (coverUrl.isNotEmpty()) {
                val request = Glide.with(coverImage.context)
                    .load(coverUrl)
                    .centerCrop()
                // Rounded mode clips 12dp corners and sizes the image to screen width by 190dp.
                if (radius) {
                    request.apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(coverImage.context.dpToPx(12f).toInt())
                        )
                            .override(ActivityUtils.getScreenWidth(coverImage.context), coverImage.context.dpToPx(190f).toInt())
                    )
                }
                request
                    .into(coverImage)
            }
            coverImage.visibility = View.VISIBLE
            coverPlayImage.visibility = View.VISIBLE
            // INVISIBLE keeps the video view's layout space, so swapping to the video does not
            // shift the page.
            videoView.visibility = View.INVISIBLE
            coverImage.setClickListener {
                onCoverClicked(cb, it)
            }
        }

        fun attachPlayer(
            coverImage: ImageView,
            coverPlayImage: ImageView,
            videoView: VideoView,
            activity: Activity,
            singleVideoPlayer: SingleVideoPlayer?,
            coverUrl: String?,
            url: String,
            trackingKey: String,
            reportVideoPlayer10sListener: (() -> Unit)?,
            cb: (SingleVideoPlayer) -> Unit,
        ): SingleVideoPlayer {
            // The reverse of bindCover: GONE removes the cover from layout and the video view
            // becomes visible.
            coverImage.visibility = View.GONE
            coverPlayImage.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            // A passed-in player is reused as is, so its url and trackingKey win over the url and
            // trackingKey arguments.
            val videoPlayer = singleVideoPlayer ?: SingleVideoPlayer(
                activity = activity,
                baseVideoView = videoView,
                coverUrl = coverUrl,
                url = url,
                trackingKey = trackingKey,
            )
            videoPlayer.onReportTenSeconds = reportVideoPlayer10sListener
            // Listeners are bound on every attach, including reuse, so the video view always
            // routes events to this player.
            videoPlayer.bindPlayerListeners()
            cb(videoPlayer)
            return videoPlayer
        }
    }

    var bridge: Bridge? = null
    var loaded = false
    private var landscape = false
    var released = false
    var prepared = false
    private var onPlayStateChange: ((Boolean) -> Unit)? = null
    private var onPausePlay: ((Boolean) -> Unit)? = null
    private var onCompleted: ((Boolean) -> Unit)? = null
    /**
     * Invoked at most once per trackingKey and URL, when progress first reaches 10 * 1000.
     */
    var onReportTenSeconds: (() -> Unit)? = null

    /**
     * Highest percent of duration reached; openFullScreen sets it to -1 so the next progress tick
     * with a duration replaces it.
     */
    var maxProgress = 0
    var hotelDetail: HotelDetail? = null
    /**
     * When this player starts, every other entry in this list is paused or stopped, keeping one
     * video running.
     */
    var siblingPlayers: ArrayList<SingleVideoPlayer>? = null

    private val eventHandler = object : VideoViewAdapterEventHandler() {

        override fun onHandle(t: VideoView, message: HoHoMessage) {
            super.onHandle(t, message)
            when (message.what) {
                -66001 -> {
                    loaded = true
                }
                -111 -> {
                    baseVideoView.stop()
                }
                -104 -> {
                    // Uses the landscape field kept by onConfigurationChanged, so this message
                    // toggles between the two orientations.
                    activity.requestedOrientation = if (landscape) {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    }
                }
                -100 -> {
                    activity.finish()
                }
                -105 -> {
                    // Writes the mute state to the shared flag, so players created later start
                    // with the same sound setting.
                    isSoundEnabled = message.extra.getBoolean("isSoundOpen", true)
                }
            }
        }

        override fun requestRetry(t: VideoView, message: HoHoMessage) {
            // Retries only while this activity is on top, so a background screen does not restart
            // playback.
            if (ActivityUtils.isCurrentTopActivity(activity)) {
                super.requestRetry(t, message)
            }
        }
    }

    private val playerEventListener = object : OnPlayerEventListener {

        override fun onPlayerEvent(message: HoHoMessage) {
            when (message.what) {
                -99001,
                -99015,
                -> {
                    // Clears the shared playing flag and tells the page it is not in the completed
                    // state.
                    isPlaying = false
                    onCompleted?.invoke(false)
                }
                -99016 -> {
                    // Clearing prepared makes the next play() rebuild the data source, and
                    // startLoading sets loaded, so only a forced play() proceeds.
                    prepared = false
                    startLoading()
                    isPlaying = true
                    onCompleted?.invoke(true)
                }
                -99019 -> {
                    val progress = message.getIntFromExtra("current", 0)
                    val duration = message.getIntFromExtra("duration", 0)
                    // The latest position is kept in the shared savedPosition so a later play() or
                    // another screen can seek to it.
                    savedPosition = progress
                    if (progress >= 10 * 1000) {
                        // If the record for this key and URL is already true, nothing happens;
                        // otherwise it is created and the report fires. Example: key "A" reaching
                        // 10000 for the first time sets playedRecords["A"][url] = true and reports
                        // once; later ticks skip.
                        playedRecords[trackingKey]?.get(url)
                            ?.takeIf { it == true } ?: run {
                            (playedRecords[trackingKey] ?: HashMap<String, Boolean>()).let { map ->
                                map[url] = true
                                playedRecords[trackingKey] = map
                                onReportTenSeconds?.invoke()
                            }
                        }
                    }
                    // Example: current 4500, duration 9000 gives 50. With duration 0 the division
                    // is not finite, so the duration > 0 check keeps it out of maxProgress.
                    val newProgress = (progress.toDouble() / duration * 100).toInt()
                    if (duration > 0 && newProgress > maxProgress) {
                        maxProgress = newProgress
                    }
                }
            }
        }
    }

    /**
     * Mute and fullscreen buttons are optional here, and the play button marks the start as
     * user-driven before calling back; no fullscreen handler is set.
     */
    fun setupFullControls(
        showSwitchScreenBool: Boolean,
        showMuteBool: Boolean,
        playBtnClickCb: () -> Unit,
        pauseOrResumeCb: ((isStarted: Boolean) -> Unit),
        completedCb: ((completed: Boolean) -> Unit),
    ) {
        this.onPausePlay = pauseOrResumeCb
        this.onCompleted = completedCb
        val bridge = Bridge()
        bridge.addAdapter(ActivityAdapter(activity))
        val cover = ControllerCoverAdapter(activity)
        cover.showTitle = false
        cover.showMute = showMuteBool
        cover.isSoundOpen = true
        cover.showButtonPlay = false
        cover.showFullscreen = showSwitchScreenBool
        cover.onClickPlayButton = {
            isUserStarted = true
            playBtnClickCb()
        }
        bridge.addAdapter(cover)
        // The screen adapter is told whether the host is the full-screen video activity.
        bridge.addAdapter(ActivityScreenAdapter(activity, activity is SearchHotelVideoScreenActivity))
        // Replacing the bridge on the view and storing it lets play() find the cover adapter and
        // onConfigurationChanged publish orientation.
        baseVideoView.setBridge(bridge)
        this.bridge = bridge
    }

    /**
     * Unlike the other variants, the cover always starts with sound on instead of following
     * isSoundEnabled.
     */
    fun setupBridgeWithStateCallback(
        cb: ((isStarted: Boolean) -> Unit),
    ) {
        this.onCompleted = cb
        val bridge = Bridge()
        bridge.addAdapter(ActivityAdapter(activity))
        val cover = ControllerCoverAdapter(activity)
        cover.showTitle = false
        cover.showMute = true
        cover.isSoundOpen = true
        cover.showButtonPlay = false
        // The cover's fullscreen button opens the full-screen activity rather than rotating this
        // screen.
        cover.onFullScreen = { isLandscape -> openFullScreen(isLandscape) }
        bridge.addAdapter(cover)
        bridge.addAdapter(ActivityScreenAdapter(activity, activity is SearchHotelVideoScreenActivity))
        baseVideoView.setBridge(bridge)
        this.bridge = bridge
    }

    /**
     * Same as setupBridgeWithStateCallback except the cover starts with the shared sound setting.
     */
    fun setupBridgeWithCallback(
        cb: ((isStarted: Boolean) -> Unit),
    ) {
        this.onCompleted = cb
        val bridge = Bridge()
        bridge.addAdapter(ActivityAdapter(activity))
        val cover = ControllerCoverAdapter(activity)
        cover.showTitle = false
        cover.showMute = true
        cover.isSoundOpen = isSoundEnabled
        cover.showButtonPlay = false
        cover.onFullScreen = { isLandscape -> openFullScreen(isLandscape) }
        bridge.addAdapter(cover)
        bridge.addAdapter(ActivityScreenAdapter(activity, activity is SearchHotelVideoScreenActivity))
        baseVideoView.setBridge(bridge)
        this.bridge = bridge
    }

    /**
     * Leaves title, play button and fullscreen handling at the cover adapter's own defaults.
     */
    fun setupBridgeBasic(
        cb: ((isStarted: Boolean) -> Unit),
    ) {
        this.onCompleted = cb
        val bridge = Bridge()
        bridge.addAdapter(ActivityAdapter(activity))
        val cover = ControllerCoverAdapter(activity)
        cover.showMute = true
        cover.isSoundOpen = isSoundEnabled
        bridge.addAdapter(cover)
        bridge.addAdapter(ActivityScreenAdapter(activity, activity is SearchHotelVideoScreenActivity))
        baseVideoView.setBridge(bridge)
        this.bridge = bridge
    }

    /**
     * Adds a pass-through play button callback and a pause/resume callback to the bridge used by
     * setupBridgeWithCallback.
     */
    fun setupBridgeWithPlayButton(
        playBtnClickCb: () -> Unit,
        pauseOrResumeCb: ((isStarted: Boolean) -> Unit),
        completedCb: ((completed: Boolean) -> Unit),
    ) {
        this.onPausePlay = pauseOrResumeCb
        this.onCompleted = completedCb
        val bridge = Bridge()
        bridge.addAdapter(ActivityAdapter(activity))
        val cover = ControllerCoverAdapter(activity)
        cover.showMute = true
        cover.isSoundOpen = isSoundEnabled
        cover.showTitle = false
        cover.showButtonPlay = false
        cover.onClickPlayButton = playBtnClickCb
        cover.onFullScreen = { isLandscape -> openFullScreen(isLandscape) }
        bridge.addAdapter(cover)
        bridge.addAdapter(ActivityScreenAdapter(activity, activity is SearchHotelVideoScreenActivity))
        baseVideoView.setBridge(bridge)
        this.bridge = bridge
    }

    /**
     * The fullscreen button is hidden, though a handler is still installed.
     */
    fun setupBridgeWithPlayAndCompletion(
        playBtnClickCb: () -> Unit,
        pauseOrResumeCb: ((isStarted: Boolean) -> Unit),
        completedCb: ((completed: Boolean) -> Unit),
    ) {
        this.onPausePlay = pauseOrResumeCb
        this.onCompleted = completedCb
        val bridge = Bridge()
        bridge.addAdapter(ActivityAdapter(activity))
        val cover = ControllerCoverAdapter(activity)
        cover.showMute = true
        cover.isSoundOpen = isSoundEnabled
        cover.showFullscreen = false
        cover.showTitle = false
        cover.showButtonPlay = false
        cover.onClickPlayButton = playBtnClickCb
        cover.onFullScreen = {
            isLandscape -> openFullScreen(isLandscape)
        }
        bridge.addAdapter(cover)
        bridge.addAdapter(ActivityScreenAdapter(activity, activity is SearchHotelVideoScreenActivity))
        baseVideoView.setBridge(bridge)
        this.bridge = bridge
    }

    fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.landscape = true
            applyLayoutParams(true)
        } else {
            this.landscape = false
            applyLayoutParams(false)
        }
        // Publishes the orientation to the bridge's shared data so its adapters can adjust their
        // UI.
        bridge?.dataCenter?.putObject("isLandscape", landscape)
    }

    fun bindPlayerListeners() {
        // Keeps the display awake while this activity's window is showing the video.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        baseVideoView.setVideoViewEventHandler(eventHandler)
        baseVideoView.setOnPlayerEventListener(playerEventListener)
        baseVideoView.setRenderType(0, false)
    }

    fun applyLayoutParams(landscape: Boolean) {
        val params = baseVideoView.layoutParams
        if (landscape) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            // Portrait mode is screen width wide and lets the height follow the video view's
            // content.
            params.width = ActivityUtils.getScreenWidth(activity)
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        baseVideoView.layoutParams = params
    }

    fun startLoading() {
        // An empty URL leaves loaded unchanged, so a non-forced play() is not blocked by this
        // call.
        if (url.isEmpty()) return
        // Setting loaded makes any non-forced play() return early until a forced play() clears it.
        loaded = true
        pauseOrStop()
    }

    fun release() {
        released = true
        baseVideoView.stopPlayback()
    }

    fun pauseOrStop() {
        // 6: 播放完成
        if (baseVideoView.state != 6) {
            // Pausing keeps position when playback is active; otherwise stop resets the view.
            if (baseVideoView.isInPlaybackState) {
                baseVideoView.pause()
            } else {
                baseVideoView.stop()
            }
            // The page is told playback is paused, but only when the video had not already
            // completed.
            onPausePlay?.invoke(true)
        }
    }

    fun play(force: Boolean = false, resetProgress: Boolean = true) {
        // Once released, play() does nothing, even when forced.
        if (released) return
        if (!prepared && !force) return
        // A non-forced play() only proceeds when prepared is true and loaded is false; the first
        // play() needs force.
        if (loaded && !force) return
        loaded = false
        val playState = baseVideoView.state
        // A finished video is not restarted without force; the page gets the completed signal
        // instead.
        if (playState == 6 && !force) {
            onCompleted?.invoke(true)
            return
        }
        siblingPlayers?.forEach {
            if (it != this) {
                it.pauseOrStop()
            }
        }
        // Forcing clears the shared playing flag; position resets when resetProgress is true, or
        // when the video had finished. Example: force with resetProgress false and state 6 starts
        // from 0.
        if (force) {
            isPlaying = false
            if (resetProgress) {
                savedPosition = 0
            } else if (playState == 6) {
                savedPosition = 0
            }
        }
        onCompleted?.invoke(false)
        if (prepared) {
            if (baseVideoView.isInPlaybackState) {
                if (!loaded) {
                    baseVideoView.seekTo(savedPosition)
                }
                baseVideoView.resume()
            } else {
                baseVideoView.rePlay(savedPosition)
                savedPosition = 0
            }
        } else {
            // The stream goes through PlayerCacher's proxy URL, and the original URL becomes the
            // title.
            val proxyUrl = PlayerCacher.getProxyUrl(url)
            val dataSource = DataSource(proxyUrl).also {
                it.title = url
            }
            baseVideoView.setDataSource(dataSource)
            baseVideoView.seekTo(savedPosition)
            baseVideoView.start()
            prepared = true
        }
        (bridge?.getAdapter("ControllerCoverAdapter") as? ControllerCoverAdapter)?.let {
            it.isSoundOpen = isSoundEnabled
            it.setSoundUi()
        }
        onPausePlay?.invoke(false)
    }

    fun openFullScreen(isLandscape: Boolean) {
        maxProgress = -1
        SearchHotelVideoScreenActivity.launch(
            activity, hotelDetail, url, coverUrl ?: "", isLandscape, trackingKey,
        )
    }
}
