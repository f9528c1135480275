/*
 * Plays an intro video bundled as a raw resource and offers a link to the FAQ list. onCreate
 * builds a Bridge with a VideoBridgeAdapter, configures the video view, and sets the data source.
 * Playback is then started in a post on the root view. The lifecycle callbacks follow the
 * activity: onResume resumes the video, onPause pauses it, and onDestroy stops playback. The
 * window stays awake while the screen is shown. When ContextUtils reports notifications disabled,
 * a DkNotificationRequestDialogFragment is shown, and each creation reports a screen view to the
 * tracker.
 */
package cn.syvizo.android.hhonors.core.dk.faq

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.WindowManager
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import cn.syvizo.android.hhonors.core.dk.DkNotificationRequestDialogFragment
import org.zenmenex.hohoplayer.core.adapter.bridge.Bridge
import org.zenmenex.hohoplayer.core.render.AspectRatio
import org.zenmenex.hohoplayer.core.source.DataSource
import org.zenmenex.hohoplayer.widget.videoview.VideoViewAdapterEventHandler
import unnamed.ServiceLocatorInstance
import unnamed.ContextUtils
import unnamed.HowToUseBinding
import unnamed.VideoBridgeAdapter
import unnamed.setClickListener

/**
 * DK HowToUse page.
 */
class DkHowToUseScreenActivity : CoreBaseActivity() {
    private lateinit var binding: HowToUseBinding
    private var notificationDialog: DkNotificationRequestDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStatusBarLightMode(false)

        binding = HowToUseBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        binding.close.setClickListener { finishScreen() }

        // keep screen on
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // init
        val bridge = Bridge()
        // The adapter is added before the bridge is handed to the video view below.
        bridge.addAdapter(VideoBridgeAdapter())

        binding.video.setVideoViewEventHandler(VideoViewAdapterEventHandler())
        binding.video.setAspectRatio(AspectRatio.AspectRatio_FILL_PARENT)
        binding.video.setBridge(bridge)

        val dataSource = DataSource()
        // The source points at R.raw.dk_intro inside the app's own resources.
        dataSource.setRawId(R.raw.dk_intro)

        binding.video.setDataSource(dataSource)

        // Posting defers start until after onCreate returns and the root view is attached.
        binding.root.post {
            startVideo()
        }

        with(binding.faqLink) {
            // Assigning flags replaces every existing paint flag, which is why anti-aliasing is
            // switched back on right after.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG
            paint.isAntiAlias = true
        }

        // LAUNCHER.apply brings the Context.start extension into scope; `this` is still the
        // activity, so the list is launched from here.
        binding.faqLink.setClickListener {
            DkFaqListScreenActivity.LAUNCHER.apply {
                start()
            }
        }

        // notification
        if (ContextUtils.areNotificationsEnabled2(this)) {
            // It's already enabled. do no thing !!
        } else {
            // Shown on each creation while notifications are off; showNow commits the fragment
            // immediately under the given tag.
            DkNotificationRequestDialogFragment
                .newInstance()
                .showNow(supportFragmentManager, "DkNotificationRequestDialogFragment")
        }

        ServiceLocatorInstance.getInstance().tracker.trackScreen()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Ends playback for good, whereas onPause and onResume below only suspend and continue it.
        binding.video.stopPlayback()
    }

    override fun onResume() {
        super.onResume()

        binding.video.resume()
    }

    override fun onPause() {
        super.onPause()

        binding.video.pause()
    }

    companion object LAUNCHER {
        fun Context.start() {
            startActivity(createIntent(this))
        }

        fun createIntent(
            context: Context
        ): Intent {
            return Intent(
                context,
                DkHowToUseScreenActivity::class.java
            )
        }
    }

    private fun startVideo() {
        binding.video.start()
    }

    private fun finishScreen() {
        finish()
    }
}
