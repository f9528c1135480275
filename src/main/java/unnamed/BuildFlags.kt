package unnamed

import android.content.pm.ApplicationInfo

/** What kind of build this is: debuggable, production (GM) or a test build. */
object BuildFlags {
    /** True when the installed app is debuggable. */
    @JvmStatic
    fun isDebug(): Boolean {
        val info = try {
            AppLifecycleState.appContext.applicationInfo
        } catch (e: UninitializedPropertyAccessException) {
            // Before the Application has registered itself, the build counts as not debuggable.
            return false
        }
        return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /** A production build is one that is not debuggable. */
    @JvmStatic
    fun isProduction(): Boolean = !isDebug()

    /** GM ("general market") is the production build. */
    @JvmStatic
    val isGM: Boolean get() = isProduction()
}
