package unnamed

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import cn.syvizo.android.hhonors.core.R
import org.zenmenex.hohoplayer.core.adapter.BaseAdapter
import org.zenmenex.hohoplayer.support.message.HoHoMessage

/**
 * The controls laid over a video: a title, a play button, a mute toggle and a full-screen button.
 * The play button calls [onClickPlayButton] (or starts the video when none is set); the mute toggle
 * mutes or unmutes the video and tells the video view's handler the new choice (event -105, extra
 * "isSoundOpen"); the full-screen button calls [onFullScreen] with whether the screen is landscape
 * now, or, with no callback, asks the video view's handler to flip the orientation (event -104).
 */
class ControllerCoverAdapter(private val activity: Activity) : BaseAdapter() {

    var onClickPlayButton: (() -> Unit)? = null
    var onFullScreen: ((Boolean) -> Unit)? = null

    var title: String? = null
        set(value) {
            field = value
            titleView.text = value.orEmpty()
        }

    var showTitle = true
        set(value) {
            field = value
            titleView.visibility = if (value) View.VISIBLE else View.GONE
        }

    var showMute = false
        set(value) {
            field = value
            muteView.visibility = if (value) View.VISIBLE else View.GONE
        }

    var isSoundOpen = true

    var showButtonPlay = true
        set(value) {
            field = value
            playView.visibility = if (value) View.VISIBLE else View.GONE
        }

    var showFullscreen = true
        set(value) {
            field = value
            fullScreenView.visibility = if (value) View.VISIBLE else View.GONE
        }

    private val titleView = TextView(activity).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP
        )
    }

    private val playView = ImageView(activity).apply {
        setImageResource(R.drawable.ic_video_player_btn_play)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        setOnClickListener {
            onClickPlayButton?.invoke() ?: videoView?.start()
        }
    }

    private val muteView = ImageView(activity).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START
        )
        visibility = View.GONE
        setOnClickListener {
            isSoundOpen = !isSoundOpen
            setSoundUi()
            notifyEvent(HoHoMessage(EVENT_SWITCH_SOUND, Bundle().apply { putBoolean("isSoundOpen", isSoundOpen) }))
        }
    }

    private val fullScreenView = ImageView(activity).apply {
        setImageResource(R.drawable.ic_video_player_switch_screen)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END
        )
        setOnClickListener {
            val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            onFullScreen?.invoke(landscape) ?: notifyEvent(HoHoMessage(EVENT_SWITCH_SCREEN, null))
        }
    }

    private val root = FrameLayout(activity).apply {
        addView(titleView)
        addView(playView)
        addView(muteView)
        addView(fullScreenView)
    }

    init {
        setSoundUi()
    }

    override fun getView(): View = root

    /** Shows the mute toggle in the state [isSoundOpen] holds and sets the video's volume to match. */
    fun setSoundUi() {
        muteView.setImageResource(
            if (isSoundOpen) R.drawable.ic_video_player_mute else R.drawable.ic_video_player_muted
        )
        val volume = if (isSoundOpen) 1f else 0f
        videoView?.setVolume(volume, volume)
    }

    override fun onPlayerEvent(message: HoHoMessage) {
        when (message.what) {
            ActivityAdapter.EVENT_START -> playView.visibility = View.GONE
            ActivityAdapter.EVENT_COMPLETE, ActivityAdapter.EVENT_STOP ->
                if (showButtonPlay) playView.visibility = View.VISIBLE
        }
    }

    companion object {
        const val EVENT_SWITCH_SCREEN = -104
        const val EVENT_SWITCH_SOUND = -105
    }
}
