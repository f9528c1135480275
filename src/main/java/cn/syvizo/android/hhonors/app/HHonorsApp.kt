/*
 * Sets up the app's shared services at process start and tracks activities for the rest of the
 * app. All of onCreate's startup work runs between two init-time markers. The SDK, account,
 * player, monitoring and push setup and the lifecycle callbacks run only in the main process,
 * while the WebView data suffix and the captcha session are set up in every process. The nested
 * callbacks class forwards activity events to AppLifecycleState, and the app also supplies a
 * default WorkManager configuration and a Logger2 that drops every message.
 */
package cn.syvizo.android.hhonors.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import cn.syvizo.android.hhonors.R
import io.embrace.android.embracesdk.internal.instrumentation.bytecode.ApplicationInitTimeBytecodeEntrypoint
import okhttp3.Interceptor
import org.zenmenex.hohoplayer.config.PlayerConfig
import org.zenmenex.hohoplayer.core.player.ext.exo.ExoMediaPlayer
import org.zenmenex.hohoplayer.support.log.PlayerLog
import unnamed.AGConnectInitializer
import unnamed.AccountHelper
import unnamed.AppLifecycleState
import unnamed.CaptchaSession
import unnamed.DebugTools
import unnamed.HeaderInterceptor
import unnamed.ImageLoader
import unnamed.LoggingInterceptor
import unnamed.Logger2
import unnamed.MonitoringInit
import unnamed.ProcessHelper
import unnamed.ServiceInitializer
import unnamed.WeChatConfig
import unnamed.WeChatHelper

class HHonorsApp : Application(), Configuration.Provider, Logger2 {
    override fun onCreate() {
        // Paired with applicationInitEnd at the end of onCreate, so the measured startup span
        // covers every step between them.
        ApplicationInitTimeBytecodeEntrypoint.applicationInitStart()
        super.onCreate()
        // Set before the main-process check, so every process has the application context, not
        // only the main one.
        AppLifecycleState.setApplicationContext(this)

        if (ProcessHelper.isMainProcess(this)) {
            // Debug tools are only installed for qa/uat builds
            if ("stable".contains("qa") || "stable".contains("uat")) {
                DebugTools.getInstance().install(this)
            }
            WeChatConfig.debugMode = false
            WeChatConfig.appId = this.getString(R.string.WECHAT_APP_ID)
            WeChatHelper.getInstance().register(this, WeChatConfig.appId)
            ImageLoader.initialize(this, arrayOf<Interceptor>(HeaderInterceptor(), LoggingInterceptor()))
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
            ServiceInitializer.init()
            initPlayer()
            AccountHelper.getInstance().initialize()
            MonitoringInit.init()
            // removeRange(0, 3) drops the first three characters of each resource string, so a
            // value "abcXYZ" would be passed as "XYZ".
            AGConnectInitializer.initialize(
                this, this.getString(R.string.HUAWEI_PUSH_ID).removeRange(0, 3),
                this.getString(R.string.HUAWEI_PUSH_SE).removeRange(0, 3)
            )
            registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        }
        setupWebViewDataSuffix()
        CaptchaSession.initialize(this)
        ApplicationInitTimeBytecodeEntrypoint.applicationInitEnd()
    }

    /**
     * Forwards each activity event to AppLifecycleState. Start, stop and save-state events are
     * ignored, a create reports a start, and a destroy reports both a stop and a destroy.
     */
    class HHonorsActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppLifecycleState.onActivityStarted()
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            AppLifecycleState.onActivityResumed()
            AppLifecycleState.setCurrentActivity(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            AppLifecycleState.onActivityPaused()
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            AppLifecycleState.onActivityStopped()
            AppLifecycleState.onActivityDestroyed(activity)
        }
    }

    /**
     * Created when the app object is constructed, so it already exists when onCreate registers it.
     */
    private val activityLifecycleCallbacks = HHonorsActivityCallbacks()

    private fun initPlayer() {
        PlayerLog.LOG_OPEN = true
        PlayerConfig.run {
            init(
                this@HHonorsApp, true, 512L shl 20
            )
        }
        ExoMediaPlayer.addThis(true)
        PlayerConfig.setUseDefaultNetworkEventProducer(true)
    }

    private fun setupWebViewDataSuffix() {
        val suffix: String? = ProcessHelper.processName(this)
        // The main process, whose name equals the package name, keeps the default WebView data
        // directory, and any other named process uses its own name as the suffix. The platform
        // accepts this call only before the process creates its first WebView, which is why it
        // runs inside onCreate.
        if (!suffix.isNullOrEmpty() && applicationInfo.packageName != suffix) {
            WebView.setDataDirectorySuffix(suffix)
        }
    }

    /**
     * d, e and v have empty bodies, so Logger2 messages sent to the app are dropped.
     */
    override fun d(message: Any?) {
    }

    override fun e(message: Any?) {
    }

    /**
     * Each time WorkManager asks, this builds a new configuration with every setting left at its
     * default.
     */
    override val workManagerConfiguration: Configuration
        get() {
            val builder = Configuration.Builder()
            return builder.build()
        }

    override fun v(message: Any?) {
    }
}
