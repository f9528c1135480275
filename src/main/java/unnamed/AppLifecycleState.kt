package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import cn.syvizo.android.hhonors.core.base.CoreBaseActivity

/**
 * App 全局状态持有者：Application、当前 Activity 以及两个 Activity 计数器。
 */
internal object AppLifecycleState {

    /** Application Context */
    lateinit var appContext: Application

    private var appState = 1

    /** 当前记录的 Activity */
    @SuppressLint("StaticFieldLeak")
    private var currentActivity: Activity? = null

    /** resumed 的 Activity 数量计数 */
    var resumedCount = 0

    /** started 的 Activity 数量计数 */
    var startedCount = 0

    fun getApplication(): Application = appContext

    fun getCurrentActivity(): Activity? = currentActivity

    /**
     * 设置 Application Context，供内部逻辑使用。
     */
    fun setApplicationContext(app: Application) {
        // Must run before getApplication(), or reading the lateinit property throws
        // UninitializedPropertyAccessException.
        appContext = app
    }

    /** 设置当前 Activity 引用 */
    fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    /** Activity 进入 resumed 状态 */
    fun onActivityResumed() {
        // Each resume must be matched by one pause, or the count drifts from the number of resumed
        // Activities.
        resumedCount++
    }

    /** Activity 退出 resumed 状态 */
    fun onActivityPaused() {
        resumedCount--
    }

    /** Activity 被销毁：若为当前 Activity 则清除引用 */
    fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed Activity is the recorded one, so a newer Activity set
        // earlier is kept.
        if (currentActivity == activity) {
            currentActivity = null
        }
    }

    /** Activity 进入 started 状态 */
    fun onActivityStarted() {
        startedCount++
    }

    /** Activity 退出 started 状态 */
    fun onActivityStopped() {
        startedCount--
    }

    /**
     * 获取当前 active 的 [CaptchaSession]。
     *
     * 当前 Activity 的会话存在且 [CaptchaSession.isActive] 为 true 时返回该会话，否则返回 null。
     */
    fun getActiveSession(): CaptchaSession? {
        val activity = currentActivity
        // Yields null for any Activity that is not a CoreBaseActivity, or while the shared
        // CaptchaSession.isActive flag is false.
        if ((activity as? CoreBaseActivity)?.captchaInternalDelegate?.value != null && CaptchaSession.isActive.get()) {
            return (activity as? CoreBaseActivity)?.captchaInternalDelegate?.value
        }
        return null
    }
}
