/*
 * Plays a bundled intro video inside a screen that also has a close button and an underlined link
 * to the FAQ list. The video view is set up and started in onCreate. The later lifecycle callbacks
 * then pause, resume and stop it. If notifications are disabled, a request dialog is shown, and a
 * view event is sent to analytics.
 */
package cn.syvizo.android.hhonors.core.dk.faq

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.WindowManager
import player.PlayerAdapter
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.BaseNewActivity
import analytics.Analytics
import util.ClickDebouncer
import cn.syvizo.android.hhonors.core.util.ScreenUtils
import org.zenmenex.hohoplayer.core.adapter.bridge.Bridge
import org.zenmenex.hohoplayer.core.render.AspectRatio
import org.zenmenex.hohoplayer.core.source.DataSource
import org.zenmenex.hohoplayer.widget.videoview.VideoViewAdapterEventHandler
import unnamed.DkFaqBinding
import cn.syvizo.android.hhonors.core.dk.DkNotificationRequestDialogFragment

class DkFaqScreenActivity: BaseNewActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(
                createIntent(context)
            )
        }
        /**
         * Builds an explicit intent with no extras, and start launches it from the given context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, DkFaqScreenActivity::class.java)
        }
    }


    lateinit var mBinding: DkFaqBinding
    var notificationDialog: DkNotificationRequestDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        resetImmersiveSystemUi(false)

        mBinding = DkFaqBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)

        ClickDebouncer.setOnClick(mBinding.close) {
            finish()
        }
        // Keeps the display awake while this window is visible, so the video is not cut off by
        // screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The event handler, aspect ratio and bridge are given to the video view before its data
        // source is set and playback starts.
        val playerAdapter = Bridge()
        playerAdapter.addAdapter(PlayerAdapter())
        mBinding.videoView.setVideoViewEventHandler(VideoViewAdapterEventHandler())
        mBinding.videoView.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
        mBinding.videoView.setBridge(playerAdapter)

        mBinding.videoView.setDataSource(DataSource().apply {
            rawId = R.raw.dk_intro
        })
        // Posting defers start to a later pass of the main-thread queue, after onCreate has
        // returned and the layout is attached.
        mBinding.root.post {
            mBinding.videoView.start()
        }

        // Assigning flags replaces every existing paint flag with underline alone, so the next
        // line turns anti-aliasing back on.
        mBinding.faq.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        mBinding.faq.paint.isAntiAlias = true
        ClickDebouncer.setOnClick(mBinding.faq) {
            with(DkFaqListScreenActivity.LAUNCHER) { this@DkFaqScreenActivity.start() }
        }

        // Ask for notifications when they are turned off
        if(!ScreenUtils.areNotificationsEnabled(this@DkFaqScreenActivity)){
            // showNow commits the dialog synchronously under this tag.
            DkNotificationRequestDialogFragment.newInstance().showNow(supportFragmentManager, "DkNotificationRequestDialogFragment")
        }

        Analytics.getInstance().getTracker().trackDkFaqView()

    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.videoView.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.videoView.resume()
    }
}
