/*
 * Plays one hotel video full screen from a URL and cover passed as Intent extras, finishing at
 * once when the URL is empty. launch packs the extras, the lazy properties read them back, and
 * onCreate sets up the window, orientation and player before starting playback. The player object
 * returned by SingleVideoPlayer.attachPlayer is kept in videoViewModel and driven by the pause,
 * resume, configuration and destroy callbacks. When system auto-rotate is on, an inner
 * OrientationEventListener maps sensor angles to requested orientations.
 */
package cn.syvizo.android.hhonors.core.search.hotel.video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import cn.syvizo.android.hhonors.core.R
import cn.syvizo.android.hhonors.core.bean.hoteldetail.HotelDetail
import unnamed.AppContainer
import unnamed.VideoPlayerBinding
import unnamed.isTrue

class SearchHotelVideoScreenActivity : AppCompatActivity() {
    companion object {
        const val EXTRA_HOTEL_DETAIL = "KEY_HOTEL_DETAIL"
        const val EXTRA_URL = "KEY_URL"
        const val EXTRA_COVER_URL = "KEY_COVER_URL"
        const val EXTRA_IS_LANDSCAPE = "KEY_IS_LANDSCAPE"
        const val EXTRA_TRACKING_KEY = "KEY_TRACKING_KEY"

        /**
         * Builds the Intent with every extra the lazy properties below read back, so a key change
         * must be made in both places.
         */
        fun launch(
            activity: Activity,
            hotelDetail: HotelDetail?,
            url: String,
            coverUrl: String,
            isLandscape: Boolean,
            trackingKey: String
        ) {
            val intent = Intent(activity, SearchHotelVideoScreenActivity::class.java)
            intent.putExtra(EXTRA_HOTEL_DETAIL, hotelDetail)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_COVER_URL, coverUrl)
            intent.putExtra(EXTRA_IS_LANDSCAPE, isLandscape)
            intent.putExtra(EXTRA_TRACKING_KEY, trackingKey)
            activity.startActivity(intent)
        }
    }

    /**
     * Read on first access from the launching Intent; null when the extra is absent.
     */
    private val hotelDetail: HotelDetail? by lazy { intent?.getParcelableExtra(EXTRA_HOTEL_DETAIL) }

    private val coverUrl: String? by lazy { intent?.getStringExtra(EXTRA_COVER_URL) }
    /**
     * Falls back to an empty string, which onCreate treats as nothing to play.
     */
    private val url: String by lazy { intent?.getStringExtra(EXTRA_URL) ?: "" }
    val trackingKey: String by lazy { intent?.getStringExtra(EXTRA_TRACKING_KEY) ?: "" }
    val isLandscape: Boolean by lazy {
        intent?.getBooleanExtra(
            EXTRA_IS_LANDSCAPE,
            false
        ).isTrue()
    }

    /**
     * Null until playVideo runs, so the lifecycle callbacks use safe calls and do nothing after an
     * early finish.
     */
    private var videoViewModel: SingleVideoPlayer? = null

    private lateinit var mBinding: VideoPlayerBinding
    private lateinit var myOriListener: OrientationListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is configured before the empty-URL check, so even a finishing activity gets
        // these flags.
        setWindowLayout()
        if (url.isEmpty()) {
            finish()
            return
        }
        mBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.activity_search_hotel_video_screen,
                null,
                false
            )
        setContentView(mBinding.root)
        // Locks the starting orientation from the extra; the orientation listener may later
        // replace this value.
        requestedOrientation =
            if (isLandscape)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        playVideo(coverUrl, url)

        myOriListener = OrientationListener(this)

        // 检查用户是否开了方向开关锁，如果没有开，则不使用重力感应开关
        val isAutoRotate = Settings.System.getInt(
            contentResolver,
            Settings.System.ACCELEROMETER_ROTATION,
            0
        )
        if (isAutoRotate == 1)
            myOriListener.enable()
    }

    /**
     * Keeps the screen on and hides the status bar, then flips the immersive and hide-navigation
     * bits on the decor view.
     */
    fun setWindowLayout() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        var systemUiVisibility = window.decorView.systemUiVisibility
        // xor flips each of these bits, so a bit already set on the decor view is cleared rather
        // than kept.
        systemUiVisibility = systemUiVisibility xor (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        window.decorView.systemUiVisibility = systemUiVisibility
    }

    /**
     * Binds the cover image, and its trailing lambda rebuilds the player through playVideo before
     * calling play(true, false).
     */
    fun showVideoCover(videoCover: String?, videoUrl: String?) {
        SingleVideoPlayer.bindCover(
            videoCover ?: "",
            mBinding.coverImageView,
            mBinding.playImageView,
            mBinding.baseVideoView,
            false
        ) {
            playVideo(videoCover, videoUrl)
            videoViewModel?.play(true, false)
        }
    }

    /**
     * Passes the current player into attachPlayer and stores whatever comes back, so repeated
     * calls update one field.
     */
    fun playVideo(videoCover: String?, videoUrl: String?) {
        videoViewModel = SingleVideoPlayer.attachPlayer(
            mBinding.coverImageView,
            mBinding.playImageView,
            mBinding.baseVideoView,
            this,
            videoViewModel,
            videoCover,
            videoUrl.orEmpty(),
            trackingKey,
            {
                // The tracking callback reports the hotel's ctyhocn and brandCode, with empty
                // strings for missing values, and reports nothing without a hotel.
                if (hotelDetail != null) {
                    AppContainer.getInstance().tracker.trackHotelVideo(
                        hotelDetail?.ctyhocn ?: "",
                        hotelDetail?.brandCode ?: ""
                    )
                }
            }
        ) {
            //set video info.
            it.hotelDetail = hotelDetail
            // Finishes the activity when the bridge callback reports true.
            it.setupBridgeBasic {
                if (it) finish()
            }

            //begin play
            it.play(true, false)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Forwards the change to the player before the landscape tracking is sent.
        videoViewModel?.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            hotelDetail?.let {
                AppContainer.getInstance().tracker.trackHotelVideoLandscape(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        videoViewModel?.release()
        // onCreate may have finished early, before the listener was created
        if (::myOriListener.isInitialized) myOriListener.disable()
    }

    override fun onPause() {
        super.onPause()
        videoViewModel?.pauseOrStop()
    }

    override fun onResume() {
        super.onResume()

        // This also runs right after onCreate, so play() follows the play(true, false) issued
        // during setup.
        videoViewModel?.play()
    }

    internal inner class OrientationListener(context: Context) :
        OrientationEventListener(context) {
        /**
         * Angles come in degrees from 0 to 359, or -1 when the device lies flat; -1 and exactly
         * 45, 135, 225 and 315 match no branch and change nothing.
         */
        override fun onOrientationChanged(orientation: Int) {
            val currentOrientation = resources.configuration.orientation
            // Near upright (0 to 44 or 316 to 359): unless the screen is already portrait, the
            // lock is released so the system picks the orientation.
            if (orientation >= 0 && orientation < 45 || orientation > 315) {
                if (currentOrientation != Configuration.ORIENTATION_PORTRAIT && orientation != 9) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            } else if (226 <= orientation && orientation < 315) {
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            } else if (46 <= orientation && orientation < 135) {
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            } else if (136 <= orientation && orientation < 225) {
                if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }
        }
    }
}
