package unnamed

import android.app.Activity
import android.content.Context
import cn.syvizo.android.hhonors.lib.aigertally.AliTigerCaptchaException
import com.aliyun.TigerTally.captcha.api.TTCaptcha
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The captcha session of one screen (Aliyun TigerTally man-machine check). Each base screen holds
 * one, made on first use; the request signer waits for [initialized] before it signs, and
 * AppLifecycleState hands out the current screen's session while [isActive] is set.
 */
class CaptchaSession(activity: Activity) {

    private val activityRef = WeakReference(activity)

    /** The screen this session shows its captcha on, or null once that screen is gone. */
    val activity: Activity?
        get() = activityRef.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    /** Starts the session when its screen is created; sessions are handed out from then on. */
    fun start() {
        isActive.set(true)
    }

    companion object {
        /** Set once the TigerTally engine has been set up for this process. */
        @JvmField
        val initialized = AtomicBoolean(false)

        /** Set while screens may hand out their captcha session. */
        @JvmField
        val isActive = AtomicBoolean(false)

        @Volatile
        private var appContext: Context? = null

        /** Sets the engine up with the application context; later calls change nothing. */
        @JvmStatic
        fun initialize(context: Context) {
            if (initialized.get()) return
            appContext = context.applicationContext
            initialized.set(true)
        }

        /**
         * Answers a failed request: when the backend demanded a captcha ([AliTigerCaptchaException])
         * while [captcha]'s screen is still there, the captcha is shown on that screen and, once it
         * is passed, the request is sent again, signed anew ([selectionAction] when the captcha
         * result goes to the server with it, else [retryAction]); a captcha that fails, any other
         * error, or no screen runs [onCancel].
         */
        @JvmStatic
        fun showCaptcha(
            captcha: CaptchaSession?,
            e: Exception,
            retryAction: () -> Unit,
            selectionAction: () -> Unit,
            onCancel: () -> Unit,
            sendCaptchaToServer: Boolean = true
        ) {
            val activity = captcha?.activity
            if (e !is AliTigerCaptchaException || activity == null) {
                onCancel()
                return
            }
            // The captcha page answers on its own thread; the outcome goes back to the screen's.
            TTCaptcha(activity, null, object : TTCaptcha.TTListener {
                override fun success(captcha: TTCaptcha, data: String) {
                    activity.runOnUiThread { if (sendCaptchaToServer) selectionAction() else retryAction() }
                }

                override fun failed(captcha: TTCaptcha, error: String) {
                    activity.runOnUiThread(onCancel)
                }
            }).show()
        }
    }
}
