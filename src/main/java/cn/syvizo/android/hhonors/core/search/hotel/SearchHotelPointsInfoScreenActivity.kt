/*
 * Shows a full-screen points information page that plays a bundled video over a blurred
 * background, and offers a sign-in button only while the user is logged out. Video playback
 * follows the activity lifecycle: it is started after setup, paused in onPause, resumed in
 * onResume and stopped in onDestroy. Login state comes from the account helper's loggedInEvent and
 * is turned into the button's visibility by onLoginChanged. The companion object builds the plain
 * intent and launches the screen.
 */
package cn.syvizo.android.hhonors.core.search.hotel

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity
import org.zenmenex.hohoplayer.core.adapter.bridge.Bridge
import org.zenmenex.hohoplayer.core.render.AspectRatio
import org.zenmenex.hohoplayer.core.source.DataSource
import org.zenmenex.hohoplayer.widget.videoview.VideoViewAdapterEventHandler
import unnamed.AccountHelper
import unnamed.SearchHotelPointsInfoBinding
import unnamed.VideoBridgeAdapter
import unnamed.ViewBlurHelper
import unnamed.setClickListener

class SearchHotelPointsInfoScreenActivity : CoreBaseActivity() {

    lateinit var mBinding: SearchHotelPointsInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = SearchHotelPointsInfoBinding.inflate(layoutInflater, null, false)
        setContentView(mBinding.root)
        // Setting the lifecycle owner lets LiveData used in the layout's binding expressions
        // update while this activity is active.
        mBinding.lifecycleOwner = this

        setupViews()
        setStatusBarLightMode(false)
        // 监听登录状态变化
        AccountHelper.getInstance().loggedInEvent.observe(this, Observer(::onLoginChanged))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches every observer this activity put on the login event, and then the video stops
        // playing.
        AccountHelper.getInstance().loggedInEvent.removeObservers(this)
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

    /** 初始化 View */
    private fun setupViews() {
        // 关闭按钮
        mBinding.closeButton.setClickListener(el@{ onCloseClick(it) })

        // 登录按钮
        mBinding.signInButton.setClickListener(el@{ onSignInClick(it) })

        // background
        val bitmap = ViewBlurHelper.loadBlurredBitmap(this)
        // If no blurred bitmap is available, the background set by the layout is kept.
        if (bitmap != null) {
            mBinding.root.background = BitmapDrawable(resources, bitmap)
        }

        // 初始化 VideoView
        val bridge = Bridge()
        bridge.addAdapter(VideoBridgeAdapter(0))

        mBinding.videoView.apply {
            // 视频事件绑定
            videoViewEventHandler = VideoViewAdapterEventHandler()
            // 填充显示整个View
            aspectRatio = AspectRatio.AspectRatio_FILL_PARENT
            // 绑定播放器事件
            this.bridge = bridge
            // 绑定播放资源
            dataSource = DataSource().apply {
                // The video source is the raw resource pam_info packaged with the app.
                rawId = R.raw.pam_info
            }
        }

        // The start is posted to the root view's queue, so it runs after onCreate returns and the
        // video view has been set up and attached, not during setup.
        mBinding.root.post(::startVideoPlayback)
    }

    private fun onSignInClick(it: View) {
        goToLoginScreen()
    }

    /**
     * 登录状态变化，显示/隐藏 登录按钮
     */
    private fun onLoginChanged(isLogin: Boolean?) {
        // A null login value is treated as logged out, so the sign-in button stays visible.
        updateLoginVisibility(isLogin == true)
    }

    /** start video playback */
    private fun startVideoPlayback() {
        mBinding.videoView.start()
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /** close activity */
    private fun close() {
        finish()
    }

    /**
     * Any observed login value is mapped here: logged in removes the button from layout with GONE,
     * and logged out shows it.
     */
    fun updateLoginVisibility(isLogin: Boolean) {
        if (isLogin) {
            mBinding.signInButton.visibility = View.GONE
        } else {
            mBinding.signInButton.visibility = View.VISIBLE
        }
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(intent(context))
        }

        /**
         * The intent carries no extras; the screen needs no input.
         */
        fun intent(context: Context): Intent =
            Intent(context, SearchHotelPointsInfoScreenActivity::class.java)
    }
}
